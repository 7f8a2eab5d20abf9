/*
 * Theme picker screen with a toolbar, a native express ad and a grid filled by IconAdapter, where
 * item taps go to ThemeItemClickListener. The ad is destroyed when the activity is destroyed.
 */
package dordador.firefly.butterfly.lockscreen;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class ThemeActivity extends android.support.v7.app.AppCompatActivity {
	
	/**ad*/
	NativeExpressAdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme);
		
		  Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
	        setSupportActionBar(toolbar);
	        
	        
	        adView = (NativeExpressAdView) findViewById(R.id.adView);
			// create an ad  request
		    AdRequest adRequest = new AdRequest.Builder().build();
			// start loading the ad
		    adView.loadAd(adRequest);
		    adView.setAdListener(new ThemeAdListener(ThemeActivity.this));
		    GridView gridview = (GridView) findViewById(R.id.gridview);
		        // The grid shows one cell per entry in IconAdapter.iconIds, which holds seven
		        // drawables.
		        gridview.setAdapter(new IconAdapter(this));
		    
		        gridview.setOnItemClickListener(new ThemeItemClickListener(this));
			    
	}
	
	@Override
	public void onDestroy() {
		// The ad is released before super.onDestroy runs.
		adView.destroy();
		super.onDestroy();
	}
}

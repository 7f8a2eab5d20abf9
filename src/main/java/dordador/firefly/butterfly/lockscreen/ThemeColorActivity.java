/*
 * Colour theme picker that starts a native express ad, fills a grid from ColorThemeAdapter and
 * sends item taps to ColorItemClickListener. The ad is destroyed when the activity is destroyed.
 */
package dordador.firefly.butterfly.lockscreen;

import android.os.Bundle;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class ThemeColorActivity extends android.support.v7.app.AppCompatActivity {

	
	/**ad*/
	NativeExpressAdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colortheme);
		
		adView = (NativeExpressAdView) findViewById(R.id.adView);
		// create an ad  request
	    AdRequest adRequest = new AdRequest.Builder().build();
		// start loading the ad
	    adView.loadAd(adRequest);
	    adView.setAdListener(new ColorAdListener(this));
	    GridView gridview = (GridView) findViewById(R.id.gridview);
	        gridview.setAdapter(new ColorThemeAdapter(this));
	    
	        gridview.setOnItemClickListener(new ColorItemClickListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The ad is released after super.onDestroy, the reverse of ThemeActivity's order.
		adView.destroy();
	}
	
}

/*
 * Settings screen with a toolbar whose back icon is handled by CloseClickListener and a
 * SettingsFragment in content_frame. It also has a native express ad that is paused in onPause and
 * destroyed in onDestroy.
 */
package dordador.firefly.butterfly.lockscreen;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class Settings extends android.support.v7.app.AppCompatActivity {

	/** ad */
	NativeExpressAdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		Toolbar toolbar = (Toolbar) findViewById(R. id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
		toolbar .setNavigationOnClickListener( new CloseClickListener(this));
		// Using replace removes any fragment already in content_frame, so running onCreate again
		// does not stack a second settings fragment.
		getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();
		
		//initialize adView
		 adView = (NativeExpressAdView) findViewById(R.id.adView);
		//create an ad  request
		 AdRequest adRequest = new AdRequest.Builder().build();
		//start loading the ad
		 adView.loadAd(adRequest);
		 // The listener is attached after the load request has started and receives this activity.
		 adView.setAdListener(new AdListener2(this));
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		//destroy ad
		adView.destroy();
	}

	
	
	@Override
	public void onPause() {
		//pause ad
		adView.pause();
		// The ad is paused before the activity's own pause work runs.
		super.onPause();
	}

}

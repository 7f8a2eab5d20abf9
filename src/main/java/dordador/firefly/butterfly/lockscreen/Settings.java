package dordador.firefly.butterfly.lockscreen;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f_2;

/**
 * Settings screen that shows SettingsFragment under a toolbar with back navigation, plus a native
 * ad.
 */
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
		// replace keeps a single fragment in content_frame.
		getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();
		
		//initialize adView
		 adView = (NativeExpressAdView) findViewById(R.id.adView);
		//create an ad  request
		 d_2 adRequest = new f_2().a();
		//start loading the ad
		 adView.a(adRequest);
		 adView.setAdListener(new AdListener2(this));
		
	}

	/**
	 * The ad is paused before super.onPause and destroyed in onDestroy.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		//destroy ad
		adView.c();
	}

	
	
	@Override
	public void onPause() {
		//pause ad
		adView.b();
		super.onPause();
	}

}

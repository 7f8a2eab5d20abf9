/*
 * Home screen that wires the start and live-wallpaper buttons, adds a banner ad, and when online
 * starts a background image task and makes four image views clickable. The back key drives a
 * rating prompt: online it either shows the rate dialog or bumps a stored counter and finishes,
 * and offline it just finishes. The dialog from showRateDialog is kept so onDestroy can dismiss
 * it.
 */
package dordador.firefly.butterfly.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class StartActivity extends android.support.v7.app.AppCompatActivity {
	/* name for preferences */
	public static String prefsName = "dordador.firefly.butterfly.lockscreen";
	String shareSubject, privacyUrl, ratingUrl, themeUrl, shareText, marketUrl,
			wallpaperUrl, feedbackUrl;
	String shareUrl;
	private AdView bannerAd;

	private AppCstVar app;
	/**
	 * Holds the most recent dialog from showRateDialog; onDestroy dismisses it and sets it back to
	 * null.
	 */
	private Dialog rateDialog;

	/** app images 1 to 4 */
	ImageView appImage1, appImage2, appImage3, appImage4;
	HelperLoader helper;

	/**
	 * check for network
	 * 
	 * @return
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// Needs both an active network and a connected state; when there is no active network the
		// result is false.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * shows rating dialog;
	 */
	public void showRateDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.rateview);
		dialog.setCancelable(true);
		dialog.findViewById(R.id.tv_ratenow).setOnClickListener(
				new RateDialogYesClick(this, dialog));
		dialog.findViewById(R.id.tv_rateno).setOnClickListener(
				new RateDialogNoClick(this, dialog));
		dialog.show();
		rateDialog = dialog;
	}

	@Override
	public void onBackPressed() {
		if (isNetworkAvailable()) {
			SharedPreferences prf = getSharedPreferences(prefsName,
					MODE_PRIVATE);
			// The counter defaults to 1 when nothing has been stored yet.
			int launchTimes = prf.getInt("APP_LAUNCH_TIMES", 1);// get
																// activity
																// launch times
			boolean isFirst = prf.getBoolean("isFirstt", false);
			// While isFirstt is false (its default), every online back press shows the dialog and
			// does not finish.
			if (isFirst) {
				// Example: a stored 40 becomes 41 and the activity finishes; on the next back
				// press 41 > 40, so the dialog appears instead.
				if (launchTimes > 40) {// show rate dialog
										// after more than
										// 40 launches
					showRateDialog();
				} else {
					launchTimes++;
					SharedPreferences.Editor edit = prf.edit();
					edit.putInt("APP_LAUNCH_TIMES", launchTimes);
					// commit writes synchronously, so the new count is saved before finish runs.
					edit.commit();
					finish();
				}
			} else {
				showRateDialog();
			}
		} else {
			// Offline, the activity finishes without touching the counter or showing the dialog.
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// initialize application wide values
		app = (AppCstVar) getApplicationContext();
		// The application object is initialized before the preferences name is stored in it.
		app.initialize();
		app.setString("pname", prefsName);

		// setup module
		findViewById(R.id.start).setOnClickListener(
				new SettingsLaunchClick(this));
		findViewById(R.id.btn_live).setOnClickListener(
				new LiveWallpaperClick(this));

		// // create ad view
		bannerAd = new AdView(this, getString(R.string.banner_placement_id),
				AdSize.RECTANGLE_HEIGHT_250);

		// adView
		((RelativeLayout) findViewById(R.id.rl_adView)).addView(bannerAd);
		bannerAd.setAdListener(new AdEventListener(this));

		// request for banner ad
		bannerAd.loadAd();

		appImage1 = (ImageView) findViewById(R.id.app_image1);
		appImage2 = (ImageView) findViewById(R.id.app_image2);
		appImage3 = (ImageView) findViewById(R.id.app_image3);
		appImage4 = (ImageView) findViewById(R.id.app_image4);
		helper = new HelperLoader(StartActivity.this);

		// The four image listeners are attached only when online, so offline the images stay
		// unclickable.
		if (isNetworkAvailable()) {
			(new NetworkImageTask(StartActivity.this))
					.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			appImage1.setOnClickListener(new FirstLinkClick(this));
			appImage2.setOnClickListener(new SecondLinkClick(this));
			appImage3.setOnClickListener(new ThirdLinkClick(this));
			appImage4.setOnClickListener(new FourthLinkClick(this));
		}

	}

	// Override After creating action bar
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// // Inflate the menu; this adds items to the action bar if it is
		// present.
		getMenuInflater().inflate(R.menu.share_menu, menu);
		return true;
	}

	// ADS
	@Override
	protected void onDestroy() {
		super.onDestroy();
		bannerAd.destroy();
		// The dialog is dismissed only if showRateDialog ran during this activity's life.
		if (rateDialog != null) {
			rateDialog.dismiss();
			rateDialog = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		if (id == R.id.action_share) {
			// Any failure building or starting the share chooser is swallowed, and the item is
			// still reported as handled.
			try {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_SUBJECT,
						getResources().getString(R.string.app_name));
				String sAux = "\nLet me recommend you this application, Check out this app\n\n";
				sAux = sAux + "https://play.google.com/store/apps/details?id="
						+ getPackageName();
				i.putExtra(Intent.EXTRA_TEXT, sAux);
				startActivity(Intent.createChooser(i, "choose one"));

			} catch (Exception e) {
			}
			return true;
		}
		if (id == R.id.action_rt) {
			// If no app can handle the market URI, startActivity throws and the catch below
			// absorbs it.
			try {
				Intent viewapp = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + getPackageName()));
				startActivity(viewapp);
			} catch (Exception e) {

			}

			return true;
		}
		if (id == R.id.action_fls) {
			try {
				// Opens the store page of a fixed package instead of this app's own package.
				Intent viewapp = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id="
								+ "com.example.flowers.livewallpaper"));
				startActivity(viewapp);
			} catch (Exception e) {

			}
			return true;
		}

		// Items not matched above go to the default handling.
		return super.onOptionsItemSelected(item);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}

/*
 * An activity that shows over the system keyguard and turns it off, shows the time, date, user
 * name, carrier name, Wi-Fi, battery and signal status, and unlocks only after a four-digit PIN.
 * The digit and delete buttons get listener objects built with this activity; these feed
 * appendDigit and removeLastDigit, which share the pinInput string and redraw four indicator dots.
 * On the fourth digit the entry is checked against "PinValue" in the StartActivity.prefsName
 * preferences. A match plays a sound, may vibrate, releases lockController and finishes with a
 * stored transition. A mismatch shakes the dots and clears the entry. onResume repeats the window
 * and keyguard setup and reloads the sound settings that the unlock path reads.
 */
package dordador.firefly.butterfly.lockscreen;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class KeypadScreen extends android.support.v4.app.FragmentActivity {
	/**
	 * These defaults hold only until onCreate overwrites both with the display's pixel size. Being
	 * static, they are shared by every instance and keep the size measured by the most recent
	 * onCreate.
	 */
	public static int screenWidth = 480;
	public static int screenHeight = 800;
	
	private ImageView wifiIcon;
	private TextView timeDisplay;
	private TextView amPmText;
	private TextView dateText;
	private TextView nameText;

	private TextView providerText;

	private AppCstVar appState;
	SharedPreferences prefs;
	boolean soundSilenced;
	boolean soundEnabled;
	private SharedPreferences.Editor prefsEditor;
	MediaPlayer slideSound;
	private AudioManager audioManager;
	Button button0;
	Button button1;
	Button button2;
	Button button3;
	Button button4;
	Button button5;
	Button button6;
	Button button7;
	Button button8;
	Button button9;
	Button buttonClear;
	Button buttonDelete;
	private ImageView pinDot1;
	private ImageView pinDot2;
	private ImageView pinDot3;
	private ImageView pinDot4;
	private CareImageDialog imageDialog;
	boolean active = true;
	int batteryPercent = 0;
	/**
	 * The digits typed so far, as text. appendDigit grows it and checks it at length four.
	 * removeLastDigit shrinks it.
	 */
	String pinInput = "";
	private int pinLength = 0;
	LockController lockController;
	ViewPager viewPager;
	RelativeLayout pageOne;

	/**
	 * Built at field initialization with this activity. onCreate registers it for
	 * ACTION_BATTERY_CHANGED, and onDestroy unregisters it.
	 */
	private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
	private SharedPreferences settingsPrefs;
	TextView batteryLabel;
	TelephonyManager telephonyManager;
	SignalStrengthListener signalListener;
	
	/**
	 * Both onCreate and onResume replace these static fields with a fresh keyguard lock, so they
	 * hold the lock from the latest call.
	 */
	protected static KeyguardManager keyguardManager;
	protected static KeyguardManager.KeyguardLock keyguardLock;
	
	

	private Bitmap cachedBitmap = null;

	/**
	 * A 21-color palette. Index 0, white, is the fallback color for the date, time, name and
	 * keypad text whenever no color preference is stored.
	 */
	static int[] colorPalette = new int[] { Color.parseColor("#ffffff"),
			Color.parseColor("#00c7c4"), Color.parseColor("#c500ff"),
			Color.parseColor("#ff1700"), Color.parseColor("#fee800"),
			Color.parseColor("#00a000"), Color.parseColor("#7b00ff"),
			Color.parseColor("#976834"), Color.parseColor("#9c8c59"),
			Color.parseColor("#bd002b"), Color.parseColor("#896f9f"),
			Color.parseColor("#6ec41b"), Color.parseColor("#005dff"),
			Color.parseColor("#fa0085"), Color.parseColor("#ffbe0c"),
			Color.parseColor("#74899c"), Color.parseColor("#bee300"),
			Color.parseColor("#1ebbfe"), Color.parseColor("#ff83f1"),
			Color.parseColor("#ff7900"), Color.parseColor("#7d9c73") };
	
	
	/**
	 * The empty body means the back key does nothing. Leaving the screen therefore goes through
	 * the unlock path in appendDigit.
	 */
	@Override public void onBackPressed() {
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window flags are set before setContentView. The window then appears above the
		// keyguard and asks the system to dismiss a non-secure keyguard.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
						WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		
		keyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock("keyguard");
        // While this lock is held, the system keyguard stays disabled. onResume disables it again
        // each time the activity returns.
        keyguardLock.disableKeyguard();
		
		lockController = new LockController();
		// The controller is released on a correct PIN and again in onDestroy, which nulls it after
		// release.
		lockController.attach(this);

		setContentView(R.layout.gfdlocker);

		imageDialog = (CareImageDialog) findViewById(R.id.sview);
		
		appState = (AppCstVar) getApplicationContext();

		pageOne = (RelativeLayout)findViewById(R.id.page_one);
		pageOne.setVisibility(View.GONE);
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The real display size replaces the static defaults.
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;
		
		viewPager = (ViewPager)findViewById(R.id.viewpager);
		LockPagerAdapter pageAdapter = new LockPagerAdapter(this);
		viewPager.setAdapter(pageAdapter);
		// The pager starts at index 1, so a page at index 0 can be reached by swiping back.
		viewPager.setCurrentItem(1);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		
		settingsPrefs = getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
		prefsEditor = settingsPrefs.edit();
		// "lockscreenisrunning" is set true here and in onResume. commit writes synchronously, so
		// the flag is stored before setup continues.
		prefsEditor.putBoolean("lockscreenisrunning", true);
		prefsEditor.commit();

		providerText = (TextView) findViewById(R.id.textprovider);
		wifiIcon = (ImageView) findViewById(R.id.imgwifi);

		Typeface font = Typeface.createFromAsset(getAssets(), "ubun.ttf");

		dateText = (TextView) findViewById(R.id.date);
		timeDisplay = (TextView) findViewById(R.id.timeDisplay);
		amPmText = (TextView) findViewById(R.id.am_pm);
		nameText = (TextView) findViewById(R.id.txtname);

		dateText.setTypeface(font);
		timeDisplay.setTypeface(font);
		amPmText.setTypeface(font);

		// Each color is read from the stored preferences and falls back to white. The time and
		// AM/PM labels share the "tcolor_Text" key.
		dateText.setTextColor(settingsPrefs.getInt("dcolor_Text",
				colorPalette[0]));
		timeDisplay.setTextColor(settingsPrefs.getInt("tcolor_Text",
				colorPalette[0]));
		amPmText.setTextColor(settingsPrefs.getInt("tcolor_Text",
				colorPalette[0]));
		nameText.setTextColor(settingsPrefs.getInt("ncolor_Text",
				colorPalette[0]));

		nameText.setTypeface(font);

		// The user name comes from the default shared preferences and falls back to the
		// R.string.txt_name resource.
		nameText.setText(PreferenceManager.getDefaultSharedPreferences(this)
						.getString("prefUsername",
								getString(R.string.txt_name)));
		SlidemeTextView textSlide = (SlidemeTextView) findViewById(R.id.slide);

		textSlide.setStart(true);

		// At this point prefs points to the same preferences file as settingsPrefs.
		prefs = getSharedPreferences(StartActivity.prefsName, MODE_PRIVATE);
		
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
		// state as soon as it is registered.
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		
		signalListener = new SignalStrengthListener(this);
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE); 
		// Signal-strength callbacks go to signalListener until onDestroy passes LISTEN_NONE.
		telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		
		// Wi-Fi state is read only once, here. onResume does not recheck it, so the icon reflects
		// the state at creation.
		if (mWifi.isConnected()) {
			wifiIcon.setVisibility(View.VISIBLE);
			wifiIcon.setBackgroundResource(R.drawable.wifi);
		} else {
			wifiIcon.setVisibility(View.GONE);
		}

		updateClock();
		updateOperatorName();
		
		
		slideSound = MediaPlayer.create(this, R.raw.slidesound);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// soundSilenced starts false. It only reflects the ringer mode after loadSoundSettings
		// runs in onResume.
		soundSilenced = false;

		button0 = (Button) findViewById(R.id.pbtn0);
		button1 = (Button) findViewById(R.id.pbtn1);
		button2 = (Button) findViewById(R.id.pbtn2);
		button3 = (Button) findViewById(R.id.pbtn3);
		button4 = (Button) findViewById(R.id.pbtn4);
		button5 = (Button) findViewById(R.id.pbtn5);
		button6 = (Button) findViewById(R.id.pbtn6);
		button7 = (Button) findViewById(R.id.pbtn7);
		button8 = (Button) findViewById(R.id.pbtn8);
		button9 = (Button) findViewById(R.id.pbtn9);
		buttonClear = (Button) findViewById(R.id.pbtnC);
		buttonDelete = (Button) findViewById(R.id.pbtnD);
		
		SharedPreferences KeyPrefs = getSharedPreferences(StartActivity.prefsName,Context.MODE_PRIVATE);
		
		// Every keypad button, including clear and delete, takes the same "Number_Color" text
		// color.
		button0.setTextColor(KeyPrefs.getInt("Number_Color", colorPalette[0]));
		buttonClear.setTextColor(KeyPrefs.getInt("Number_Color", colorPalette[0]));
		buttonDelete.setTextColor(KeyPrefs.getInt("Number_Color", colorPalette[0]));
		button1.setTextColor(KeyPrefs.getInt("Number_Color", colorPalette[0]));
		button2.setTextColor(KeyPrefs.getInt("Number_Color", colorPalette[0]));
		button3.setTextColor(KeyPrefs.getInt("Number_Color", colorPalette[0]));
		button4.setTextColor(KeyPrefs.getInt("Number_Color", colorPalette[0]));
		button5.setTextColor(KeyPrefs.getInt("Number_Color", colorPalette[0]));
		button6.setTextColor(KeyPrefs.getInt("Number_Color", colorPalette[0]));
		button7.setTextColor(KeyPrefs.getInt("Number_Color", colorPalette[0]));
		button8.setTextColor(KeyPrefs.getInt("Number_Color", colorPalette[0]));
		button9.setTextColor(KeyPrefs.getInt("Number_Color", colorPalette[0]));

		
		pinDot1 = (ImageView) findViewById(R.id.pspbtn1);
		pinDot2 = (ImageView) findViewById(R.id.pspbtn2);
		pinDot3 = (ImageView) findViewById(R.id.pspbtn3);
		pinDot4 = (ImageView) findViewById(R.id.pspbtn4);
		// Each digit has its own listener class. Delete uses BackspaceListener, and the clear
		// button gets NoOpListener.
		button0.setOnClickListener(new Digit0ClickListener(this));
		button1.setOnClickListener(new Digit1ClickListener(this));
		button2.setOnClickListener(new Digit2ClickListener(this));
		button3.setOnClickListener(new Digit3ClickListener(this));
		button4.setOnClickListener(new Digit4ClickListener(this));
		button5.setOnClickListener(new Digit5ClickListener(this));
		button6.setOnClickListener(new Digit6ClickListener(this));
		button7.setOnClickListener(new Digit7Listener(this));
		button8.setOnClickListener(new Digit8Listener(this)); 
		button9.setOnClickListener(new Digit9Listener(this)); 
		buttonDelete.setOnClickListener(new BackspaceListener(this)); 
		buttonClear.setOnClickListener(new NoOpListener(this));
		
		// The background task starts only after every view and listener above is set up.
		new BackgroundInitTask(this).execute(new Void[0]);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		
		if(batteryReceiver != null) {
			// This undoes the registration made in onCreate.
			unregisterReceiver(batteryReceiver);
		}
		
		if(lockController != null) {
			lockController.release();
			lockController = null;
		}
		
		// This stops the signal-strength callbacks registered in onCreate.
		telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
		
		// The player is released only when it is not playing at destroy time.
		if(slideSound != null && !slideSound.isPlaying()) {
			slideSound.release();
		}
	}
	
	@Override public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Both branches return true, so a long press on any key is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return true;
        }
    }

	@Override
	protected void onPause() {
		super.onPause();

		// The image view is paused and resumed in step with the activity's lifecycle.
		imageDialog.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		imageDialog.resume();
		
		updateClock();
		updateOperatorName();
		
		// The window flags and keyguard disabling from onCreate are applied again each time the
		// activity returns to the foreground.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

		keyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock("keyguard");
        keyguardLock.disableKeyguard();
        
        prefsEditor.putBoolean("lockscreenisrunning", true);
		prefsEditor.commit();
		
		// From here on, settingsPrefs points to the default shared preferences, not the
		// StartActivity.prefsName file. prefsEditor still writes to the original file, because it
		// was created in onCreate.
		settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// This must run before a PIN is completed, because appendDigit reads soundEnabled and
		// soundSilenced.
		loadSoundSettings();
		final KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		// This second lock is kept only in a local variable, unlike the static keyguardLock above.
		final KeyguardManager.KeyguardLock lock = keyguardManager.newKeyguardLock("keyguard");
		lock.disableKeyguard();

	}

	public void updateSignalIcon(View signalIcon, int signalStrength) {
		// A missing SIM takes priority over strength. Otherwise the bands are: 15 and up gives
		// five bars, 10–14 four, 7–9 three, 5–6 two, and anything lower one. For example, 12 shows
		// signalbar4.
		if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
			signalIcon.setBackgroundResource(R.drawable.nosim);
		} else {
			if (signalStrength >= 15) {
				signalIcon.setBackgroundResource(R.drawable.signalbar5);
			} else if (signalStrength >= 10 && signalStrength < 15) {
				signalIcon.setBackgroundResource(R.drawable.signalbar4);
			} else if (signalStrength >= 7 && signalStrength < 10) {
				signalIcon.setBackgroundResource(R.drawable.signalbar3);
			} else if (signalStrength >= 5 && signalStrength < 7) {
				signalIcon.setBackgroundResource(R.drawable.signalbar2);
			} else {
				signalIcon.setBackgroundResource(R.drawable.signalbar1);
			}
		}
	}

	// source 0 means not charging; the level is bucketed into quarters of scale
	final void updateBatteryIcon(View view, int percentage, int source, int scale) {
		// Integer division. With scale 100, domainValue is 25, so a level of 25 shows battery20,
		// 40 shows battery50, 70 shows battery75 and 80 shows battery100.
		int domainValue = scale / 4;
		int batteryIconID;

		if (source == 0) {
			if (percentage <= domainValue) {
				batteryIconID = R.drawable.battery20;
			} else if (percentage <= domainValue * 2 && percentage > domainValue) {
				batteryIconID = R.drawable.battery50;
			} else if (percentage <= domainValue * 3 && percentage > domainValue * 2) {
				batteryIconID = R.drawable.battery75;
			} else {
				batteryIconID = R.drawable.battery100;
			}
		} else {
			// Any non-zero source shows the charging icon, whatever the level.
			batteryIconID = R.drawable.battery_charging;
		}
		
		view.setBackgroundResource(batteryIconID);
	}

	private void loadSoundSettings() {
		SharedPreferences settings = getSharedPreferences(StartActivity.prefsName, MODE_PRIVATE);
		// "sound" defaults to true when it is absent. A silent or vibrate ringer sets
		// soundSilenced, which makes appendDigit skip the unlock sound.
		soundEnabled = settings.getBoolean("sound", true);

		if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT
				|| this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
			soundSilenced = true;
		} else {
			soundSilenced = false;
		}
	}

	public void updateClock() {
		SharedPreferences pkeys = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		// The stored format string is parsed as an int; a value that is not a number makes
		// parseInt throw NumberFormatException. The default "0" gives 12-hour "hh:mm" with an
		// AM/PM label. Any other number gives 24-hour "HH:mm" and an empty label, so 14:05 shows
		// as "02:05" plus "PM" in the first case and "14:05" in the second.
		int tformat = Integer.parseInt(pkeys.getString(
				getString(R.string.preferences_timeformat_key), "0"));

		String ampm = (String) DateFormat.format("aaa", Calendar.getInstance()
				.getTime());

		// The pattern gives the full weekday and month names, a two-digit day and a trailing
		// space, in the default locale.
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd ");
		String date = sdf.format(new Date());

		dateText.setText(date);

		if (tformat == 0) {
			SimpleDateFormat clockFormat = new SimpleDateFormat("hh:mm");
			Calendar calendar = Calendar.getInstance();
			
			timeDisplay.setText(clockFormat.format(calendar.getTime()));
			amPmText.setText(ampm.toUpperCase());
		} else {
			SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm");
			Calendar calendar = Calendar.getInstance();
			
			timeDisplay.setText(clockFormat.format(calendar.getTime()));
			amPmText.setText("");
		}
	}

	public void updateOperatorName() {
		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String operatorName = manager.getNetworkOperatorName();
		
		// An empty operator name leaves the label blank. Both branches set the text, so old text
		// is always overwritten.
		if (operatorName.length() > 0) {
			providerText.setText(operatorName);
		} else {
			providerText.setText("");
		}
	}

	final void applyTransition(int position) {
		// The position comes from the "animation-value" preference. Values 0–5 choose an
		// animation, 6 turns animation off, and other values keep the system default. The call has
		// an effect only right after finish or startActivity.
		if (position == 0) {
			overridePendingTransition(R.anim.flip, R.anim.flip);
		} else if (position == 1) {
			overridePendingTransition(R.anim.slideup, R.anim.slideup);
		} else if (position == 2) {
			overridePendingTransition(R.anim.slidedown, R.anim.slidedown);
		} else if (position == 3) {
			overridePendingTransition(R.anim.fade_out, R.anim.fade_out);
		} else if (position == 4) {
			overridePendingTransition(R.anim.bounce, R.anim.bounce);
		} else if (position == 5) {
			overridePendingTransition(R.anim.move, R.anim.move);
		} else if (position == 6) {
			overridePendingTransition(0, 0);
		}
	}

	// Adds a digit; once four digits are entered the PIN is checked against the stored one
	final void appendDigit(int digit) {
		// The int is appended as its decimal digit. The branches below then turn on one dot per
		// entered digit.
		pinInput += digit;
		if (pinInput.length() == 1) {
			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (pinInput.length() == 2) {
			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (pinInput.length() == 3) {
			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (pinInput.length() == 4) {
			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleon);
			
			// This local prefs shadows the field of the same name and reads the
			// StartActivity.prefsName file.
			SharedPreferences prefs = getSharedPreferences(StartActivity.prefsName, MODE_PRIVATE);
			
			String pinCode = prefs.getString("PinValue", "");
			
			// An empty stored PIN never matches, so with no PIN saved every four-digit entry takes
			// the error branch.
			if (pinCode.length() > 0 && pinInput.equalsIgnoreCase(pinCode)) {
				if(soundEnabled && !soundSilenced) {
					// The old player is released and a new one created, so the sound starts from
					// its beginning on each unlock.
					if(slideSound != null) {
						slideSound.release();
					}
					slideSound = MediaPlayer.create(this, R.raw.slidesound);
					slideSound.start();
				}
				
				// The "vbtn" preference, default true, controls vibration on success only. The
				// error branch always vibrates.
				if (prefs.getBoolean("vbtn", true)) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(200);
				}
				
				// The controller is released before finish, and the transition is set just after
				// it so it applies to this exit.
				lockController.release();
				finish();
				
				applyTransition(prefs.getInt("animation-value", 0));
			} else {
				Animation errorAnim = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.errorpasscode);
				View pinStepGroup = findViewById(R.id.pin_step_group);
				pinStepGroup.startAnimation(errorAnim);
				// The entry is cleared, so the next digit starts a new four-digit attempt with all
				// dots off.
				pinInput = "";
				pinDot1.setBackgroundResource(R.drawable.psmallcircleoff);
				pinDot2.setBackgroundResource(R.drawable.psmallcircleoff);
				pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
				pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);
				Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(200);
			}
		}
	}

	// Drops the last digit of the entered PIN (digitCount is its current length) and refreshes the dots
	final void removeLastDigit(int digitCount) {
		// For counts 2–4 the last character is cut, and the dot refresh below then matches the new
		// length. For example, "123" with digitCount 3 becomes "12", with dots 1 and 2 on. Count 1
		// turns all dots off here, because no refresh branch matches length 0. Any other count
		// leaves pinInput unchanged.
		if (digitCount == 4) {
			pinInput = pinInput.substring(0, digitCount - 1);
		} else if (digitCount == 3) {
			pinInput = pinInput.substring(0, digitCount - 1);
		} else if (digitCount == 2) {
			pinInput = pinInput.substring(0, digitCount - 1);
		} else if (digitCount == 1) {
			pinInput = "";
			pinDot1.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);
		}

		if (pinInput.length() == 1) {
			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (pinInput.length() == 2) {
			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (pinInput.length() == 3) {
			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (pinInput.length() == 4) {
			pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot3.setBackgroundResource(R.drawable.psmallcircleon);
			pinDot4.setBackgroundResource(R.drawable.psmallcircleon);
		}
	}

	// Paints tintColor over the opaque pixels of the bitmap; 0 means white
	protected Bitmap tintBitmap(Bitmap inBitmap, int tintColor) {
		// The source is drawn onto a new ARGB_8888 bitmap of the same size. SRC_ATOP then paints
		// the color only where that copy has alpha and keeps its alpha, so transparent areas stay
		// transparent.
		if(tintColor == 0) {
			tintColor=Color.WHITE;
		}
		Resources resources = this.getResources();
		int width = inBitmap.getWidth(); 
		int height = inBitmap.getHeight();
		Bitmap outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(outBitmap);
		canvas.drawBitmap(inBitmap, 0, 0, null);

		Paint paint = new Paint();
		paint.setColor(tintColor);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
		canvas.drawRect(0, 0, width, height, paint);

		// Wrapping the bitmap in a BitmapDrawable and reading getBitmap returns outBitmap.
		return new BitmapDrawable(resources, outBitmap).getBitmap();
	}
	
}

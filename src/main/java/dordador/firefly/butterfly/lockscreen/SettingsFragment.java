/*
 * Settings screen built from the preference XML and backed by the app's named preferences file,
 * which ButterflyEngine and the click listeners also use. onCreate switches the preference manager
 * to that file, composes the service URL into the shared app state and resets the app's ad, keypad
 * and wallpaper-changed flags. It then copies each stored flag into its checkbox and attaches a
 * listener that acts on taps. It also starts LKDuty at once when locking is enabled, creates two
 * interstitial ads, begins loading them and wires the remaining entries to click listeners. The
 * change listener registered in onCreate is removed in onDestroy.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SettingsFragment extends PreferenceFragment  implements SharedPreferences.OnSharedPreferenceChangeListener {


    /**
     * The hosting activity, set in onCreate. The listeners use it to build intents, start services
     * and open preferences, so it is null before onCreate.
     */
    Context context;

    /**
     * Prefix of the service URL built in onCreate; pageExtension supplies the suffix.
     */
    private String serverUrl="http://service.example/";

    private int setupStep=0;

    private int setupPhase=0;

    private String pageExtension="aspx";

    protected boolean showAds = true;

    /**
     * The passcode entry, which is enabled only while the PIN checkbox is checked.
     * PinEnableClickListener toggles it on each tap.
     */
    PreferenceScreen passcodeScreen;

    AppCstVar app;

    private int lastIndex=0;

    public static Integer adCount=0;

    public static int clickCount=0;

    /**
     * Both interstitials use the same ad unit id. The load methods below need these fields set,
     * which onCreate does before first calling them.
     */
    InterstitialAd interstitialAd;
    
    InterstitialAd secondInterstitialAd;

    /**
     * Builds a default request and starts an asynchronous load, so the ad is not ready when this
     * returns.
     */
    final void loadInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    final void loadSecondInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        secondInterstitialAd.loadAd(adRequest);
    }
    
    /**
     * Starts LKDuty only when the lock_enable checkbox is checked. It does not stop the service,
     * so an unchecked box leaves any running service alone. findPreference needs the XML to be
     * added first.
     */
    public void startLockService()
    {
    	CheckBoxPreference lockEnablePref = (CheckBoxPreference) findPreference("lock_enable");
    	
    	if(lockEnablePref.isChecked())
    	{
    		Intent intent = new Intent(context, LKDuty.class);
			context.startService(intent);
    	}
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The XML is inflated here, before the manager switches files, and each checkbox below is
        // then set explicitly from the app's preferences file.
        addPreferencesFromResource(R.xml.preference);

    	context=getActivity();
        // From here on, the manager and the change listener registered next use the file named
        // StartActivity.prefsName, the same file ButterflyEngine and the click listeners open.
        getPreferenceManager().setSharedPreferencesName(StartActivity.prefsName);

        getPreferenceManager().getSharedPreferences().
                registerOnSharedPreferenceChangeListener(this);

    	app=((AppCstVar)context.getApplicationContext());
        // The URL is serverUrl, then the app's path and page, then pageExtension, joined with no
        // separators. For example, path x/ and page y give serverUrl followed by x/yaspx.
        app.setServiceUrl(serverUrl+app.getUrlPath()+app.getUrlPage()+pageExtension);

        // These app flags are reset to false each time the screen is created.
        app.setAdShown(false);
        app.setKeypadShown(false);
        app.setWallpaperChanged(false);

    	//-- Lock service is set up here:
    	CheckBoxPreference lockEnablePref = (CheckBoxPreference) findPreference("lock_enable");
    	
    	SharedPreferences prefs = context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
    	
    	// lock_enable defaults to false when it was never written, while the display and sound
    	// toggles below default to true. The checkbox is synced before startLockService runs, so
    	// opening the screen starts the service whenever the stored flag is true.
    	if(prefs.getBoolean("lock_enable", false)) // -- read configuration
        {
            lockEnablePref.setChecked(true);
        }
        else
        {
            lockEnablePref.setChecked(false);
        }
    	
    	//-- start the service according to the prefs
    	startLockService();
    	lockEnablePref.setOnPreferenceClickListener(new LockEnableClickListener(this));

        //-- Firefly here:
        CheckBoxPreference fireflyEnable = (CheckBoxPreference) findPreference("firefly_enable");

        // The stored flag is firefly while the checkbox key is firefly_enable. ButterflyEngine
        // reads firefly with the same default, so both treat an unset flag as on.
        if(prefs.getBoolean("firefly", true)) // -- read configuration
        {
            fireflyEnable.setChecked(true);
        }
        else
        {
            fireflyEnable.setChecked(false);
        }

        fireflyEnable.setOnPreferenceClickListener(new FireflyToggleClick(this));

        //-- Butterfly display enabling functionality:
        CheckBoxPreference buterflyEnable = (CheckBoxPreference) findPreference("buterfly_enable");

        // This setting is stored under buterfly, the same name ButterflyEngine reads.
        if(prefs.getBoolean("buterfly", true)) // -- read configuration
        {
            buterflyEnable.setChecked(true);
        }
        else
        {
            buterflyEnable.setChecked(false);
        }

        buterflyEnable.setOnPreferenceClickListener(new ButterflyToggleClick(this));

        //-- Sound enabling functionality:
        CheckBoxPreference soundEnable = (CheckBoxPreference) findPreference("sound_enable");

        if(prefs.getBoolean("sound", true)) // -- read configuration
        {
            soundEnable.setChecked(true);
        }
        else
        {
            soundEnable.setChecked(false);
        }

        soundEnable.setOnPreferenceClickListener(new SoundToggleClick(this));


        //-- Vibration enabling functionality:
        CheckBoxPreference vibrationEnable = (CheckBoxPreference) findPreference("vibration_enable");

        // The vibration setting is stored under vbtn.
        if(prefs.getBoolean("vbtn", true)) // -- read configuration
        {
            vibrationEnable.setChecked(true);
        }
        else
        {
            vibrationEnable.setChecked(false);
        }

        vibrationEnable.setOnPreferenceClickListener(new VibrateToggleClick(this));

        // Create the interstitial.
        interstitialAd = new InterstitialAd(context);
        // The ad unit id must be set before loadInterstitial runs; the second interstitial below
        // follows the same order.
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        // Begin loading your interstitial.
        loadInterstitial();

        // Set the ad listener.
        interstitialAd.setAdListener(new AdCloseStartKeypadListener(this));

        //--Configure the keypad preference:
        Preference keypad = findPreference("pview");
        keypad.setOnPreferenceClickListener(new KeypadLaunchClick(this));

        //-- Wallpaper launch: 'pip_frame'
        Preference wallpaperLaunchPref = findPreference("pip_frame");
        wallpaperLaunchPref.setOnPreferenceClickListener(new WallpaperLaunchClick(this));

        //-- Theme launch:
        Preference theme = findPreference("theme");
        theme.setOnPreferenceClickListener(new ThemeLaunchClick(this));

        //-- Theme color:
        Preference themeColorPref = findPreference("bordercolor");
        themeColorPref.setOnPreferenceClickListener(new ThemeClickListener(this));

        //-- Flying color configuration:
        Preference flyingColorPref = findPreference("buterfly_color");
        flyingColorPref.setOnPreferenceClickListener(new FlyingColorClickListener(this));

        //--Pin configuration
        passcodeScreen=(PreferenceScreen)findPreference("passcode");

        // passcodeScreen is assigned before PinEnableClickListener is attached, since that
        // listener enables and disables it.
        CheckBoxPreference pin = (CheckBoxPreference) findPreference("pin_enable");

        // isPin is a string, not a boolean. Any value other than "true" (any case) counts as off,
        // and a missing value defaults to "false".
        String ispin=prefs.getString("isPin", "false");

        if(ispin.equalsIgnoreCase("true")) // -- read configuration
        {
            pin.setChecked(true);
        }
        else
        {
            pin.setChecked(false);
        }

        // After syncing, the checkbox state decides whether the passcode entry is enabled each
        // time the screen opens.
        pin.setOnPreferenceClickListener(new PinEnableClickListener(this));

        //-- If pin is enabled then
        if(pin.isChecked())
        {
            //--Configure the Passcode button:
            passcodeScreen.setEnabled(true);
        }
        else
        {
            passcodeScreen.setEnabled(false);
        }

        passcodeScreen.setOnPreferenceClickListener(new PasscodeClickListener(this));

        //-- System screen lock
        Preference systemScrnlock = findPreference("sysscrnlock");
        systemScrnlock.setOnPreferenceClickListener(new ScreenLockClickListener(this));


        //-- RATE PREFERENCE
        Preference rate = findPreference("rate");
        rate.setOnPreferenceClickListener(new RateClickListener(this));

        //-- SHARE PREFERENCE
        Preference share = findPreference("share");
        share.setOnPreferenceClickListener(new ShareClickListener(this));

        //-- Slider Color Preference
        Preference sliderColor = findPreference("slidecolor");
        sliderColor.setOnPreferenceClickListener(new SlideColorPreferenceClick(this));

        //-- Number Color Preference
        Preference numColor = findPreference("numbercolor");
        numColor.setOnPreferenceClickListener(new NumberColorPreferenceClick(this));

        //-- Slider Text Color
        Preference txtColor = findPreference("tcolor");
        txtColor.setOnPreferenceClickListener(new TextColorPreferenceClick(this));

        //-- Digit Color
        Preference digitColor = findPreference("dcolor");
        digitColor.setOnPreferenceClickListener(new DigitColorPreferenceClick(this));   

        //-- Wallpaper Live
        Preference applLiveFlowers = findPreference("appliveflowers");
        applLiveFlowers.setOnPreferenceClickListener(new AppLiveFlowersClick(this));

        // Create the second interstitial.
        secondInterstitialAd = new InterstitialAd(context);
        secondInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        // Begin loading your interstitial.
        loadSecondInterstitial();

        // Set the ad listener.
        secondInterstitialAd.setAdListener(new AdCloseListener(this));

        //-- here is the configuration for read more free app configuration
        Preference morefree_lock = findPreference("morefree");

        morefree_lock.setOnPreferenceClickListener(new LockToggleClick(this));

        //-- here is the configuration for unlock animation picker
        Preference unlocAnimpicker = findPreference("animation");
        unlocAnimpicker.setOnPreferenceClickListener(new UnlockAnimationPickerClick(this));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences,
                                          String key) {
    }
    @Override
    public void onDestroy() {
        // Removes the change listener registered in onCreate before the fragment is torn down.
        getPreferenceManager().getSharedPreferences().
                unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
}

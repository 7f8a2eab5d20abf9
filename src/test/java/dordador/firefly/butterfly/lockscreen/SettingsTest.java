/*
 * Opens a fresh Settings fragment before each test with the wallpaper service served, clicks
 * preferences by key and checks what each click stored in the app's private preferences or which
 * activity, service or dialog it started. Reopening the fragment shows whether stored values come
 * back as checked state. Screens started from Settings, such as the theme pickers and the PIN
 * entry, are built from the captured intent and driven directly. Started intents are taken one at
 * a time from a queue, so each start must be consumed in order.
 */
package dordador.firefly.butterfly.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    private Application app;
    /**
     * Replaced by reopen within a test, so later clicks go to the newest fragment.
     */
    private SettingsFragment fragment;

    @Before
    public void openSettings() throws Exception {
        TestSupport.serveWallpaperService();
        app = RuntimeEnvironment.getApplication();
        fragment = reopen();
    }

    private SettingsFragment reopen() {
        return TestSupport.openSettings();
    }

    private void click(String key) {
        TestSupport.click(fragment, key);
    }

    private Intent nextStarted() {
        return TestSupport.nextStartedActivity();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
    }

    @Test
    public void switchesStoreTheirFlagsAndShowThemOnReopening() {
        // Each of the four switches starts checked and one click turns it off; the stored keys
        // differ from the preference keys, for example vibration_enable writes vbtn.
        for (String key : new String[] { "firefly_enable", "buterfly_enable", "sound_enable", "vibration_enable" }) {
            assertTrue(key, ((CheckBoxPreference) fragment.findPreference(key)).isChecked());
            click(key);
        }
        assertFalse(prefs().getBoolean("firefly", true));
        assertFalse(prefs().getBoolean("buterfly", true));
        assertFalse(prefs().getBoolean("sound", true));
        assertFalse(prefs().getBoolean("vbtn", true));

        // Reopening reads the stored false flags back as unchecked boxes.
        fragment = reopen();
        for (String key : new String[] { "firefly_enable", "buterfly_enable", "sound_enable", "vibration_enable" }) {
            assertFalse(key, ((CheckBoxPreference) fragment.findPreference(key)).isChecked());
        }
    }

    @Test
    public void lockSwitchStartsAndStopsTheLockService() {
        // The lock switch starts off; turning it on stores true and starts LKDuty.
        assertFalse(((CheckBoxPreference) fragment.findPreference("lock_enable")).isChecked());
        click("lock_enable");
        assertTrue(prefs().getBoolean("lock_enable", false));
        assertEquals(LKDuty.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        fragment = reopen();
        assertTrue(((CheckBoxPreference) fragment.findPreference("lock_enable")).isChecked());
        // reopening with the lock on starts the service again
        assertEquals(LKDuty.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A second click stores false and stops the service.
        click("lock_enable");
        assertFalse(prefs().getBoolean("lock_enable", true));
        assertEquals(LKDuty.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void previewShowsTheLoadedInterstitialOnceThenTheLockScreen() {
        // The ad must already be loaded when the fragment opens for pview to show it.
        assertTrue(fragment.interstitialAd.isLoaded());
        click("pview");
        // the stand-in's interstitial closes at once, and its listener opens the lock screen
        assertEquals(KeypadScreen.class.getName(), nextStarted().getComponent().getClassName());
        // The app records that an ad was shown.
        assertTrue(((AppCstVar) app).isAdShown());

        // The second pview still opens the lock screen but leaves the loaded ad in place, so the
        // ad is shown only once.
        TestSupport.idleMainLooper();
        assertTrue(fragment.interstitialAd.isLoaded());
        click("pview");
        assertEquals(KeypadScreen.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(fragment.interstitialAd.isLoaded());
    }

    @Test
    public void themeAndThemeColourPicksAreStored() {
        click("theme");
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class, nextStarted()).setup().get();
        GridView grid = (GridView) themes.findViewById(R.id.gridview);
        // The theme grid has seven entries; tapping position 2 stores index 2 and closes the
        // picker.
        assertEquals(7, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(2, prefs().getInt("theme_index", -1));
        assertTrue(themes.isFinishing());

        click("bordercolor");
        ThemeColorActivity colours = Robolectric.buildActivity(ThemeColorActivity.class, nextStarted()).setup().get();
        grid = (GridView) colours.findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        // The colour picker stores the palette colour, not the position: position 3 gives
        // colorPalette[3].
        assertEquals(KeypadScreen.colorPalette[3], prefs().getInt("theme_color", 0));
        assertTrue(colours.isFinishing());
    }

    @Test
    public void colourPickersStoreTheirColourOnOk() {
        // Each pair is a preference key and the key it stores under.
        String[][] pickers = { { "slidecolor", "Slide_Color" }, { "numbercolor", "Number_Color" },
                { "tcolor", "tcolor_Text" }, { "dcolor", "dcolor_Text" } };
        for (String[] picker : pickers) {
            click(picker[0]);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // Nothing is stored while the dialog is open, only on OK.
            assertFalse(prefs().contains(picker[1]));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            TestSupport.idleMainLooper();
            // OK with the dialog's starting colour stores -1, which as an ARGB int is opaque
            // white.
            assertEquals(picker[1], -1, prefs().getInt(picker[1], 0));
        }
    }

    @Test
    public void unlockAnimationDialogStoresTheTappedIndex() {
        click("animation");
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Tapping row 4 stores 4 and dismisses the dialog.
        dialog.getListView().performItemClick(null, 4, 4);
        assertEquals(4, prefs().getInt("animation-value", -1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pinSwitchAsksForAFourDigitPinAndEnablesThePasscodeRow() {
        assertFalse(fragment.passcodeScreen.isEnabled());
        click("pin_enable");
        // isPin is a string flag; turning it on also enables the passcode row and starts
        // keyPassActivity.
        assertEquals("true", prefs().getString("isPin", ""));
        assertTrue(fragment.passcodeScreen.isEnabled());
        keyPassActivity pin = Robolectric.buildActivity(keyPassActivity.class, nextStarted()).setup().get();

        EditText input = (EditText) pin.findViewById(R.id.pin_input);
        // Two digits are refused with the pin_short toast and nothing is stored; four are saved as
        // PinValue and the screen finishes.
        input.setText("12");
        pin.save(input);
        assertEquals(pin.getString(R.string.pin_short), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("PinValue"));
        assertFalse(pin.isFinishing());
        input.setText("1234");
        pin.save(input);
        assertEquals("1234", prefs().getString("PinValue", ""));
        assertTrue(pin.isFinishing());

        // With the PIN on, the passcode row reopens the PIN entry; switching off stores "false"
        // and disables the row.
        click("passcode");
        assertEquals(keyPassActivity.class.getName(), nextStarted().getComponent().getClassName());
        click("pin_enable");
        assertEquals("false", prefs().getString("isPin", ""));
        assertFalse(fragment.passcodeScreen.isEnabled());
    }

    @Test
    public void storeShareAndSystemLockItemsOpenTheirScreens() {
        // Rate and the other-app item open store pages by package id, share wraps its text in a
        // chooser, and sysscrnlock opens the system screen for setting a new device password.
        click("rate");
        assertEquals("market://details?id=" + TestSupport.APP, nextStarted().getDataString());
        click("appliveflowers");
        assertEquals("market://details?id=com.example.flowers.livewallpaper", nextStarted().getDataString());
        click("share");
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + TestSupport.APP));
        click("sysscrnlock");
        assertEquals(DevicePolicyManager.ACTION_SET_NEW_PASSWORD, nextStarted().getAction());
    }
}

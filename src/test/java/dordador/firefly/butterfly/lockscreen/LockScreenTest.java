/*
 * Drives the keypad lock screen under Robolectric: each test seeds the app's private preferences,
 * builds the screen, then acts through the view pager, keypad buttons, broadcasts or shadowed
 * system services and checks the resulting state. Helpers turn a key string into button clicks and
 * compare view backgrounds by bitmap content. The PIN, unlock animation, theme and colours are
 * read from preferences, so they must be committed before the activity is built. The last test
 * runs the lock service alone and watches which activities it starts.
 */
package dordador.firefly.butterfly.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenTest {

    /**
     * Application context whose named preferences are the ones the tests seed and later assert on.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Builds the screen through create, start and resume; the media info provider goes in first so
     * a player the screen prepares finds a 120 ms clip with no preparation delay instead of an
     * unknown source.
     */
    private ActivityController<KeypadScreen> startLockScreen() {
        // the device plays the unlock sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120, 0));
        return Robolectric.buildActivity(KeypadScreen.class).setup();
    }

    private KeypadScreen lockScreen() {
        // Returns just the activity, for tests that never pause or destroy it.
        return startLockScreen().get();
    }

    /**
     * Maps each character to a button: 'D' and 'C' pick the two special keys and a digit indexes
     * ids, so "C2580" clicks C, 2, 5, 8, 0; any other character would index outside the array.
     */
    private void press(KeypadScreen screen, String keys) {
        int[] ids = { R.id.pbtn0, R.id.pbtn1, R.id.pbtn2, R.id.pbtn3, R.id.pbtn4, R.id.pbtn5, R.id.pbtn6,
                R.id.pbtn7, R.id.pbtn8, R.id.pbtn9 };
        for (char key : keys.toCharArray()) {
            screen.findViewById(key == 'D' ? R.id.pbtnD : key == 'C' ? R.id.pbtnC : ids[key - '0']).performClick();
        }
    }

    /**
     * True when the view's background matches the filled-dot drawable pixel for pixel, which is
     * how entered digits are counted; the background must be a BitmapDrawable.
     */
    private boolean dotOn(KeypadScreen screen, int id) {
        Bitmap on = BitmapFactory.decodeResource(screen.getResources(), R.drawable.psmallcircleon);
        return ((BitmapDrawable) screen.findViewById(id).getBackground()).getBitmap().sameAs(on);
    }

    private boolean backgroundIs(View view, int drawable) {
        Bitmap expected = BitmapFactory.decodeResource(view.getResources(), drawable);
        return ((BitmapDrawable) view.getBackground()).getBitmap().sameAs(expected);
    }

    @Test
    public void swipeWithoutPinUnlocksWithTheStoredAnimation() {
        // Animation index 3 is stored before startup so the swipe's exit transition can be checked
        // as fade_out.
        prefs().edit().putInt("animation-value", 3).commit();
        KeypadScreen screen = lockScreen();
        // The pager opens on page 1, the clock; with no PIN set, moving to page 0 unlocks at once.
        assertEquals(1, screen.viewPager.getCurrentItem());
        // The running flag is true while the screen is up and false once it finishes; the lock
        // service test below shows that a true flag stops another start.
        assertTrue(prefs().getBoolean("lockscreenisrunning", false));

        screen.viewPager.setCurrentItem(0);
        assertTrue(screen.isFinishing());
        assertEquals(R.anim.fade_out, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
        assertFalse(prefs().getBoolean("lockscreenisrunning", true));
    }

    @Test
    public void withAPinTheKeypadUnlocksOnlyOnTheRightDigits() {
        // isPin is stored as the string "true", not a boolean; animation index 1 leads to the
        // slideup exit.
        prefs().edit().putString("isPin", "true").putString("PinValue", "2580").putInt("animation-value", 1).commit();
        KeypadScreen screen = lockScreen();
        screen.viewPager.setCurrentItem(0);
        assertFalse(screen.isFinishing());
        // With a PIN, page 0 shows the keypad instead of finishing.
        assertEquals(View.VISIBLE, screen.pageOne.getVisibility());

        // A fourth wrong digit completes the entry: the input resets to empty, the dots go off and
        // the vibrator runs for 200 ms.
        press(screen, "2581");
        assertFalse(screen.isFinishing());
        assertEquals("", screen.pinInput);
        assertFalse(dotOn(screen, R.id.pspbtn1));
        assertEquals(200, shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // C on the already empty entry does no harm; the correct four digits then unlock.
        press(screen, "C2580");
        assertTrue(screen.isFinishing());
        assertEquals(R.anim.slideup, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void backspaceDropsADigitAndOnEmptyReturnsToTheClock() {
        prefs().edit().putString("isPin", "true").putString("PinValue", "2580").commit();
        KeypadScreen screen = lockScreen();
        screen.viewPager.setCurrentItem(0);
        // Three digits light dots 1 to 3; D then drops the last digit to "25", turning dot 3 off
        // while dot 2 stays on.
        press(screen, "258");
        assertTrue(dotOn(screen, R.id.pspbtn3));
        press(screen, "D");
        assertEquals("25", screen.pinInput);
        assertTrue(dotOn(screen, R.id.pspbtn2));
        assertFalse(dotOn(screen, R.id.pspbtn3));
        press(screen, "DD");
        assertEquals("", screen.pinInput);
        assertFalse(dotOn(screen, R.id.pspbtn1));
        // D on an empty entry moves the pager back to the clock and hides the keypad page.
        press(screen, "D");
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertEquals(View.GONE, screen.pageOne.getVisibility());
    }

    @Test
    public void statusViewsFollowTheClockBatteryAndSignal() {
        // timeformat "1" in the default preferences gives a 24-hour clock: no AM/PM text and a
        // two-digit hours:minutes time.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("timeformat", "1").commit();
        ActivityController<KeypadScreen> controller = startLockScreen();
        KeypadScreen screen = controller.get();
        assertEquals("", ((TextView) screen.findViewById(R.id.am_pm)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.timeDisplay)).getText().toString().matches("\\d\\d:\\d\\d"));

        // Level 30 of scale 100, unplugged, shows as 30% and picks the battery50 image.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        // The broadcast is delivered on the main looper, so it must be idled before reading the
        // views.
        TestSupport.idleMainLooper();
        assertEquals("30%", ((TextView) screen.findViewById(R.id.txtbattery)).getText().toString());
        assertTrue(backgroundIs(screen.findViewById(R.id.imgbattery), R.drawable.battery50));

        TelephonyManager telephony = (TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE);
        // With the SIM absent, a signal-strength update draws nosim.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        shadowOf(telephony).setSignalStrength(new SignalStrength());
        assertTrue(backgroundIs(screen.findViewById(R.id.imgsignal), R.drawable.nosim));

        // once the screen is gone, signal changes no longer reach it
        screen.findViewById(R.id.imgsignal).setBackground(null);
        // The background was cleared just before, so a null background after destroy proves the
        // listener is gone; a call reaching the destroyed screen would set nosim again.
        controller.pause().stop().destroy();
        shadowOf(telephony).setSignalStrength(new SignalStrength());
        assertNull(screen.findViewById(R.id.imgsignal).getBackground());
    }

    @Test
    public void lockScreenShowsTheStoredThemeAndColours() throws Exception {
        // Palette entries 5, 3 and 4 go to the theme frame, the clock text and the keypad digits;
        // theme index 1 selects the frame sampled below.
        prefs().edit().putInt("theme_index", 1).putInt("theme_color", KeypadScreen.colorPalette[5])
                .putInt("tcolor_Text", KeypadScreen.colorPalette[3]).putInt("Number_Color", KeypadScreen.colorPalette[4]).commit();
        KeypadScreen screen = lockScreen();
        ImageView theme = (ImageView) screen.findViewById(R.id.themebg);
        // The theme image can arrive after setup, so the test waits for a drawable before reading
        // pixels.
        TestSupport.waitFor(() -> theme.getDrawable() != null);
        Bitmap themeBitmap = ((BitmapDrawable) theme.getDrawable()).getBitmap();
        // theme 1 is the square frame: its edge takes the theme colour, its middle stays clear
        assertEquals(KeypadScreen.colorPalette[5], themeBitmap.getPixel(10, themeBitmap.getHeight() / 2));
        // A pixel value of 0 is fully transparent, the clear middle.
        assertEquals(0, themeBitmap.getPixel(themeBitmap.getWidth() / 2, themeBitmap.getHeight() / 2));
        assertEquals(KeypadScreen.colorPalette[3], ((TextView) screen.findViewById(R.id.timeDisplay)).getCurrentTextColor());
        assertEquals(KeypadScreen.colorPalette[4], ((Button) screen.findViewById(R.id.pbtn7)).getCurrentTextColor());
    }

    @Test
    public void lockServiceBringsUpTheLockScreenWhenTheScreenGoesOff() {
        // startCommand(0, 1) passes no flags and start id 1; the service must be running for
        // screen-off broadcasts to start the lock screen.
        ServiceController<LKDuty> service = Robolectric.buildService(LKDuty.class).create().startCommand(0, 1);
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestSupport.idleMainLooper();
        Intent lock = TestSupport.nextStartedActivity();
        assertEquals(KeypadScreen.class.getName(), lock.getComponent().getClassName());

        // With the running flag set the service starts nothing, so a second lock screen never
        // stacks on the first.
        prefs().edit().putBoolean("lockscreenisrunning", true).commit();
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestSupport.idleMainLooper();
        assertNull(TestSupport.nextStartedActivity());

        prefs().edit().putBoolean("lockscreenisrunning", false).commit();
        // The flag is cleared before destroying, so the final check shows that the destroyed
        // service, not the flag, stops the start.
        service.destroy();
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestSupport.idleMainLooper();
        assertNull(TestSupport.nextStartedActivity());
    }
}

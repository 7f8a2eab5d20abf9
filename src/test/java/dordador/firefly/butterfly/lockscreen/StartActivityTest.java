/*
 * Builds StartActivity with the wallpaper service served and checks its launch screen, menu,
 * live-wallpaper button and back handling. Back depends on the network and on two stored values,
 * isFirstt and APP_LAUNCH_TIMES: offline it just finishes, on first run it shows a rating dialog,
 * and after a rating it counts launches and asks again after forty. Started activities are read
 * back from the shadow's queue, one per action.
 */
package dordador.firefly.butterfly.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {

    private StartActivity activity;

    @Before
    public void start() throws Exception {
        TestSupport.serveWallpaperService();
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
    }

    /**
     * A null active network is enough for the activity to count as offline.
     */
    private void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /**
     * Pops the next started intent and returns its data; throws NullPointerException if nothing
     * was started.
     */
    private String nextStartedUri() {
        return shadowOf(activity).getNextStartedActivity().getData().toString();
    }

    @Test
    public void launchScreenShowsItsViewsAndFourLinksThatOpenTheStore() throws Exception {
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertTrue(activity.findViewById(R.id.start).isShown());
        assertTrue(activity.findViewById(R.id.btn_live).isShown());
        // The app images load after setup, so the test waits for images 1 and 4 before clicking
        // them.
        TestSupport.waitFor(() -> activity.appImage4.getDrawable() != null && activity.appImage1.getDrawable() != null);

        activity.appImage1.performClick();
        // Each image opens the store page of a different app.
        assertEquals("market://details?id=com.example.blossom", nextStartedUri());
        activity.appImage4.performClick();
        assertEquals("market://details?id=com.example.night", nextStartedUri());
    }

    @Test
    public void menuSharesRatesAndOpensTheOtherApp() {
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share goes through a chooser whose wrapped intent carries text ending with this app's
        // store id.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + TestSupport.APP));

        shadowOf(activity).clickMenuItem(R.id.action_rt);
        assertEquals("market://details?id=" + TestSupport.APP, nextStartedUri());
        shadowOf(activity).clickMenuItem(R.id.action_fls);
        assertEquals("market://details?id=com.example.flowers.livewallpaper", nextStartedUri());
    }

    @Test
    public void liveWallpaperButtonAsksForThePreviewOfMyWallpaper() {
        activity.findViewById(R.id.btn_live).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        // The extra names MyWallpaper as the component to preview.
        ComponentName wallpaper = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(MyWallpaper.class.getName(), wallpaper.getClassName());
    }

    @Test
    public void backOfflineJustFinishes() {
        goOffline();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Offline, no rating dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOnFirstRunAsksForARatingAndYesOpensTheStore() {
        // On first run, back opens the rating dialog and holds off finishing.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Rate now opens this app's store page, sets isFirstt, stores a launch count of 1 and
        // finishes.
        dialog.findViewById(R.id.tv_ratenow).performClick();
        assertEquals("market://details?id=" + TestSupport.APP, nextStartedUri());
        assertEquals(1, prefs().getInt("APP_LAUNCH_TIMES", 0));
        assertTrue(prefs().getBoolean("isFirstt", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterRatingCountsLaunchesAndAsksAgainAfterForty() {
        // With isFirstt true and a count of 40, back raises it to 41 and finishes without a
        // dialog.
        prefs().edit().putBoolean("isFirstt", true).putInt("APP_LAUNCH_TIMES", 40).commit();
        activity.onBackPressed();
        assertEquals(41, prefs().getInt("APP_LAUNCH_TIMES", 0));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());

        // A new activity at 41 shows the dialog again; No starts nothing, resets the count to 1
        // and stores isFirstt false, so the cycle begins again.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        again.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_rateno).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(1, prefs().getInt("APP_LAUNCH_TIMES", 0));
        assertFalse(prefs().getBoolean("isFirstt", true));
        assertTrue(again.isFinishing());
    }
}

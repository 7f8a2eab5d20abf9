/*
 * Follows the photo-wallpaper path from Settings: the photo list loads from the served wallpaper
 * service, a tapped photo opens FgWallpaperPhoto, and setting it saves backimage.JPEG and clears
 * the app's cached background bitmap, after which the live wallpaper engine draws that photo. The
 * second test covers the failure paths: a server set up for another package name, a network that
 * drops during loading, and opening the list while offline. In each case the progress bar ends
 * hidden and a toast gives the reason.
 */
package dordador.firefly.butterfly.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import wallpaperservice.WallpaperServiceStub;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoWallpaperTest {

    /**
     * The application object, holding the cached background bitmap that setting a photo must
     * clear.
     */
    private AppCstVar app;

    @Before
    public void serve() throws Exception {
        // The service is served before any screen asks it for photos.
        TestSupport.serveWallpaperService();
        app = (AppCstVar) RuntimeEnvironment.getApplication();
    }

    /** Settings, then Photo wallpapers: the photo list it shows. */
    private PhotoListFragment openPhotos() {
        // Clicks pip_frame in a fresh Settings fragment and builds the activity it started; the
        // list fragment sits in android.R.id.content.
        TestSupport.click(TestSupport.openSettings(), "pip_frame");
        ActivityWallpaper screen = Robolectric.buildActivity(ActivityWallpaper.class, TestSupport.nextStartedActivity()).setup().get();
        return (PhotoListFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void aTappedPhotoBecomesTheLiveWallpapersBackground() throws Exception {
        PhotoListFragment photos = openPhotos();
        // Waiting on five photos also waits out the background load, which must end with the
        // progress bar hidden.
        TestSupport.waitFor(() -> photos.photos.size() == 5);
        assertEquals(View.GONE, photos.progressBar.getVisibility());
        GridView grid = (GridView) photos.getView().findViewById(R.id.ogridView);
        // Waiting for the fifth cell's image means all thumbnails have loaded before the click.
        TestSupport.waitFor(() -> ((ImageView) grid.getChildAt(4).findViewById(R.id.image)).getDrawable() != null);

        // Position 1 is the lake photo, whose address reaches the photo screen as the lru extra.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        final FgWallpaperPhoto photo = Robolectric.buildActivity(FgWallpaperPhoto.class, TestSupport.nextStartedActivity()).setup().get();
        assertTrue(photo.getIntent().getStringExtra("lru").endsWith("/images/lake.png"));
        TestSupport.waitFor(() -> photo.photo.getDrawable() != null);
        // A 1x1 bitmap is cached first so the test can see set_background drop it.
        app.setBackgroundBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        photo.findViewById(R.id.set_background).performClick();
        assertTrue(new File(app.getDir("profile", Context.MODE_PRIVATE), "backimage.JPEG").exists());
        assertNull(app.getBackgroundBitmap());
        assertTrue(photo.isFinishing());

        // the wallpaper's frames now show the lake photo: blue, with a light blue square in the middle
        app.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit()
                .putBoolean("firefly", false).putBoolean("buterfly", false).commit();
        // Firefly and butterfly are switched off just before, so no sprite covers the sampled
        // pixels.
        MyWallpaper wallpaper = Robolectric.setupService(MyWallpaper.class);
        ButterflyEngine engine = (ButterflyEngine) wallpaper.onCreateEngine();
        // The returned bitmap receives what the engine draws; onSurfaceChanged with 240x400 must
        // come before draw so the engine knows the frame size.
        Bitmap frame = TestSupport.attachSurface(engine, 240, 400);
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 240, 400);
        engine.draw();
        assertTrue(Color.blue(frame.getPixel(10, 10)) > 140 && Color.red(frame.getPixel(10, 10)) < 40);
        assertTrue(Color.red(frame.getPixel(120, 200)) > 120);
    }

    @Test
    public void refusedAuthOrNoNetworkEndsInAnErrorWithoutTheProgressBar() throws Exception {
        // This server is set up for another package name, so the app's request is refused and
        // loading ends in txt_error with no photos.
        WallpaperServiceStub other = new WallpaperServiceStub(new File("stubs/service/images"), 0, "some.other.app");
        other.proxyHttp();
        try {
            PhotoListFragment photos = openPhotos();
            TestSupport.waitFor(() -> photos.getString(R.string.txt_error).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, photos.progressBar.getVisibility());
            assertEquals(0, photos.photos.size());
        } finally {
            // Stopping it in finally and serving the normal service again keeps the rest of this
            // test working even when an assertion fails.
            other.stop();
            TestSupport.serveWallpaperService();
        }

        // the network drops while the list loads
        PhotoListFragment dropped = openPhotos();
        // Every network is marked disconnected while the list is still loading; the load must then
        // stop, hide the bar and show txt_nonetwork.
        for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        TestSupport.waitFor(() -> dropped.progressBar.getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast(dropped.getString(R.string.txt_nonetwork)));

        // Opening again with all networks still down shows the no-network toast right away,
        // without waiting, and the bar stays hidden.
        PhotoListFragment offline = openPhotos();
        assertEquals(offline.getString(R.string.txt_nonetwork), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, offline.progressBar.getVisibility());
    }
}

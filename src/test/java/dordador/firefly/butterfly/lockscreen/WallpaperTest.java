/*
 * Runs the wallpaper under Robolectric with native graphics, so drawing really fills pixels, and
 * checks what a frame shows by counting pixels in the bitmap the engine draws into. Before each
 * test the local wallpaper service is started (only once per run) and http traffic is routed to
 * it. The tests cover the default frame, the two Settings switches, and picking a butterfly
 * colour, which must reload the particles and bitmaps in that colour.
 */
package dordador.firefly.butterfly.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

    private MyWallpaper wallpaper;
    private ButterflyEngine engine;
    private Bitmap frame;

    @Before
    public void serve() throws Exception {
        TestSupport.serveWallpaperService();
    }

    /** Starts the wallpaper as the system does and draws its first frames. */
    private void startWallpaper() throws Exception {
        wallpaper = Robolectric.setupService(MyWallpaper.class);
        engine = (ButterflyEngine) wallpaper.onCreateEngine();
        // The bitmap-backed holder has to be in place before onSurfaceChanged and draw, because
        // draw locks its canvas on it.
        frame = TestSupport.attachSurface(engine, 240, 400);
        // Reports the same 240x400 size as the bitmap.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 240, 400);
        engine.draw();
    }

    /** Pixels that match the test, in the frame last drawn. */
    private int count(java.util.function.IntPredicate test) {
        // Scans every pixel, 240 * 400 = 96000 of them for the frame this test uses.
        int n = 0;
        for (int x = 0; x < frame.getWidth(); x++) {
            for (int y = 0; y < frame.getHeight(); y++) {
                if (test.test(frame.getPixel(x, y))) n++;
            }
        }
        return n;
    }

    private int butterflyPixels(int color) {
        return count(pixel -> pixel == color);
    }

    private int sparkPixels() {
        // Yellowish pixels only: white (255,255,255) fails because its blue is not below 200, so
        // white butterflies are never counted as sparks.
        return count(pixel -> Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) < 200);
    }

    @Test
    public void frameDrawsTheBackgroundSparksAndWhiteButterflies() throws Exception {
        startWallpaper();
        assertEquals(20, wallpaper.points.size());
        for (Particle butterfly : wallpaper.points) assertEquals("W", butterfly.colorCode);
        assertEquals(8, wallpaper.whiteBitmaps.size());
        assertTrue(butterflyPixels(Color.WHITE) > 0);
        assertTrue(sparkPixels() > 0);
        // The background colour must cover more than 96000 / 2 = 48000 pixels.
        assertTrue(count(pixel -> pixel == 0xff102a43) > frame.getWidth() * frame.getHeight() / 2);
    }

    @Test
    public void settingsSwitchesTurnOffSparksAndButterflies() throws Exception {
        SettingsFragment settings = TestSupport.openSettings();
        // The switch is clicked before the wallpaper starts, so the first frame is drawn with
        // sparks already off.
        TestSupport.click(settings, "firefly_enable");
        startWallpaper();
        assertEquals(0, sparkPixels());
        assertTrue(butterflyPixels(Color.WHITE) > 0);

        TestSupport.click(settings, "buterfly_enable");
        // The wallpaper is not restarted here; the test needs the engine to read the butterfly
        // switch again on each draw.
        engine.draw();
        assertEquals(0, butterflyPixels(Color.WHITE));
    }

    @Test
    public void butterflyColourPickReloadsTheWallpaperWithThatColour() throws Exception {
        startWallpaper();
        SettingsFragment settings = TestSupport.openSettings();
        TestSupport.click(settings, "buterfly_color");
        FlyingColor picker = Robolectric.buildActivity(FlyingColor.class, TestSupport.nextStartedActivity()).setup().get();
        picker.findViewById(android.R.id.content).findViewWithTag("R").performClick();
        assertTrue(picker.isFinishing());
        // The colour pick only flags a reload, and particles are rebuilt later by the draw loop.
        assertTrue(wallpaper.app.needsReload());

        // the draw loop runs while visible; its next run reloads
        engine.onVisibilityChanged(true);
        // Runs the main-looper tasks that fall due within 20 ms, which gives the draw loop its
        // next run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertFalse(wallpaper.app.needsReload());
        for (Particle butterfly : wallpaper.points) assertEquals("R", butterfly.colorCode);
        assertEquals(8, wallpaper.redBitmaps.size());
        engine.draw();
        assertTrue(butterflyPixels(0xffe53935) > 0);
        // Hides the wallpaper again so the draw loop stops.
        engine.onVisibilityChanged(false);
    }
}

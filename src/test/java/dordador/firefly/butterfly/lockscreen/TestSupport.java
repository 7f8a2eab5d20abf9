package dordador.firefly.butterfly.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;

import com.android.internal.view.BaseSurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import wallpaperservice.WallpaperServiceStub;

/** What the tests share: the wallpaper service stand-in, waiting on background work, a wallpaper surface. */
final class TestSupport {

    static final String APP = "dordador.firefly.butterfly.lockscreen";

    private static WallpaperServiceStub service;

    /** Starts the stand-in once, serving this app, and sends the app's http traffic to it. */
    static void serveWallpaperService() throws IOException {
        if (service == null) service = new WallpaperServiceStub(new File("stubs/service/images"), 0, APP);
        service.proxyHttp();
    }

    /** Launch screen, Settings button, Settings screen: the fragment it shows. */
    static SettingsFragment openSettings() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.start).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        Settings settings = Robolectric.buildActivity(Settings.class, intent).setup().get();
        return (SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Clicks a Settings row, as its list does. */
    static void click(SettingsFragment fragment, String key) {
        fragment.findPreference(key).performClick(fragment.getPreferenceScreen());
    }

    static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background tasks post back to it). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** Gives the engine a surface that draws into a bitmap. */
    static Bitmap attachSurface(ButterflyEngine engine, int width, int height) {
        BitmapHolder holder = new BitmapHolder(width, height);
        ReflectionHelpers.setField(engine, "mSurfaceHolder", holder);
        return holder.frame;
    }

    private static class BitmapHolder extends BaseSurfaceHolder {
        final Bitmap frame;

        BitmapHolder(int width, int height) {
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        @Override public boolean onAllowLockCanvas() { return true; }
        @Override public void onRelayoutContainer() { }
        @Override public void onUpdateSurface() { }
        @Override public boolean isCreating() { return false; }
        @Override public void setKeepScreenOn(boolean on) { }
        @Override public Canvas lockCanvas(Rect dirty) { return new Canvas(frame); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
    }
}

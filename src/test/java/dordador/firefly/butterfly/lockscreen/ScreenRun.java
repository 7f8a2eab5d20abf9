package dordador.firefly.butterfly.lockscreen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the README's start command. It starts the launcher activity under Robolectric, then
 * (after Settings) the activity named by -Dscreen, or for -Dscreen=MyWallpaper one wallpaper frame,
 * and saves a picture in target/screen-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenRun {

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen", "StartActivity");
        TestSupport.serveWallpaperService();
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Bitmap picture;
        if (screen.equals("MyWallpaper")) {
            MyWallpaper wallpaper = Robolectric.setupService(MyWallpaper.class);
            ButterflyEngine engine = (ButterflyEngine) wallpaper.onCreateEngine();
            picture = TestSupport.attachSurface(engine, 480, 800);
            engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 480, 800);
            for (int frame = 0; frame < 10; frame++) engine.draw();
        } else {
            if (!screen.equals("StartActivity")) {
                // Settings sets the service URL that the photo screens use, as on the user's way there.
                Robolectric.buildActivity(Settings.class).setup();
                activity = Robolectric.buildActivity(
                        Class.forName(TestSupport.APP + "." + screen).asSubclass(Activity.class)).setup().get();
            }
            // lets the screen's loads from the service stand-in land
            long until = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < until) {
                TestSupport.idleMainLooper();
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
        }
        String file = "target/screen-" + screen + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file + " (" + RuntimeEnvironment.getQualifiers() + ")");
    }
}

/*
 * Live-wallpaper engine that repaints its surface about every 18 ms while visible. The constructor
 * links to the owning MyWallpaper, decodes the sprite, runs the wallpaper's init and subscribes to
 * the app's preferences file. Each draw paints the stored background stretched over the canvas, or
 * loads it if none is stored. It then paints the particles and points when their preference flags
 * allow, and finally reposts DrawRunnable on the wallpaper's handler. Visibility and surface
 * callbacks start or stop this loop through the visible flag.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

class ButterflyEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
    private SharedPreferences prefs = null;

    /**
     * A single runnable is reused for every frame, so removeCallbacks can cancel the pending frame
     * before the next one is posted.
     */
    private final Runnable drawTask = new DrawRunnable(this);

    private boolean visible;

    final MyWallpaper wallpaper;

    ButterflyEngine(MyWallpaper myWallpaper) {
        // Engine is an inner class of WallpaperService, so its superclass constructor must be
        // called on the enclosing service instance.
        myWallpaper.super();
        wallpaper = myWallpaper;

        wallpaper.context = myWallpaper;
        wallpaper.sprite = BitmapFactory.decodeResource(wallpaper.getResources(), R.drawable.snow);

        wallpaper.init();
        prefs = myWallpaper.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);

        // Calls the listener once with a null key to apply the current settings. The listener body
        // is empty, so neither this call nor later change notifications do anything.
        onSharedPreferenceChanged(prefs, null);
    }

    /**
     * Renders one frame, then schedules the next. The canvas is locked and drawn while holding the
     * holder's lock, and it is unlocked in finally whenever it was obtained. A null canvas,
     * meaning the surface is not ready, skips painting but still reschedules.
     */
    void draw() {
        SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas(null);  //-- getting canvas to draw(lock)
            if (canvas != null) {
                synchronized (holder) {
                    // The background is stretched from its full source rect to the full canvas
                    // rect; for example, a 1080x1920 bitmap on a 720x1280 surface is scaled down
                    // to fit exactly. Drawing errors are only printed.
                    if (wallpaper.app.getBackgroundBitmap() != null) {
                        try {
                            //-- draw the stored background scaled to the whole canvas
                            canvas.drawBitmap(wallpaper.app.getBackgroundBitmap(), new Rect(0, 0, wallpaper.app.getBackgroundBitmap().getWidth(), wallpaper.app.getBackgroundBitmap().getHeight()), new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), wallpaper.bitmapPaint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With no background stored, this frame paints none, and the bitmap loaded
                        // here is drawn from the next frame on.
                        wallpaper.app.setBackgroundBitmap(wallpaper.loadBackground());//-- if background is null then set it to bitmap
                    }

                    //check whether firefly is enabled or not
                    if(prefs.getBoolean("firefly",true)) {
                        // The firefly flag defaults to true when unset, as does buterfly below.
                        wallpaper.drawParticles(canvas);
                    }

                    //check whether butterflies are enabled or not
                    if(prefs.getBoolean("buterfly",true))
                    {
                        // Points are drawn only when the list has at least one entry.
                        if (wallpaper.points.size() > 0)
                            wallpaper.drawPoints(canvas);
                    }
                }

            }
        } finally {
            if (canvas != null) {
                try {
                    holder.unlockCanvasAndPost(canvas); //-- release/unlock canvas.
                } catch (Throwable t) {
                    Log.e("draw", "unlockCanvasAndPost", t);
                }
            }
        }

        // Removing any pending frame first keeps at most one draw queued. An 18 ms delay caps the
        // rate at about 55 frames per second.
        wallpaper.handler.removeCallbacks(drawTask);
        if (visible) {
            wallpaper.handler.postDelayed(drawTask, 18);
        }
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        setTouchEventsEnabled(true);
    }

    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        // The scroll offsets are ignored. Only the screen size is refreshed from the display
        // metrics, and it can differ from the surface size that onSurfaceChanged sets.
        DisplayMetrics metrics = wallpaper.getApplicationContext().getResources().getDisplayMetrics();
        wallpaper.screenHeight = metrics.heightPixels;
        wallpaper.screenWidth = metrics.widthPixels;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        // The new surface dimensions become the drawing size, and a frame is drawn at once so the
        // resized surface is filled.
        wallpaper.screenWidth = width;
        wallpaper.screenHeight = height;
        draw();
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        // Clearing visible and removing the pending frame stops the loop, so no later draw is
        // scheduled for this surface.
        this.visible = false;
        wallpaper.handler.removeCallbacks(drawTask);
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Becoming visible restarts the loop with an immediate draw. Hiding cancels the queued
        // frame, and draw stops reposting while visible is false.
        this.visible = visible;
        if (visible) {
            draw();
        } else {
            wallpaper.handler.removeCallbacks(drawTask);
        }
    }
}

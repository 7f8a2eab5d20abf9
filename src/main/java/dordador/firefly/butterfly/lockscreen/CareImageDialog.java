/*
 * Animates butterflies over the lock screen. The constructor starts ImageLoadThread to fill
 * bitmaps. Each onDraw moves every butterfly, respawns any that left the view, draws all of them
 * with the current frame and then advances the frame. While running is set, onDraw schedules
 * itself again after 60 ms, so resume starts the loop and pause lets it stop after the next frame.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * The lock screen's butterflies: a few butterflies drift over the view, flapping through the eight
 * frames that ImageLoadThread puts in bitmaps. The animation runs between resume and pause.
 */
public class CareImageDialog extends View {

    final ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

    final Context context;

    private final ArrayList<Particle> butterflies = new ArrayList<Particle>();

    private final Random random = new Random();

    private int frameIndex = 0;

    private boolean running = false;

    public CareImageDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        new ImageLoadThread(this).start();
    }

    void pause() {
        running = false;
    }

    void resume() {
        running = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing until all eight frames are loaded.
        if (bitmaps.size() == 8) {
            // The six butterflies are created on the first full frame rather than in the
            // constructor, because the view's width and height are 0 until it has been laid out.
            if (butterflies.isEmpty()) {
                for (int i = 0; i < 6; i++) {
                    butterflies.add(new Particle(random.nextInt(getWidth()), random.nextInt(getHeight()), ""));
                }
            }
            for (Particle butterfly : butterflies) {
                butterfly.move();
                if (butterfly.x < 0 || butterfly.x > getWidth() || butterfly.y < 0 || butterfly.y > getHeight()) {
                    butterfly.respawn(random.nextInt(getWidth()), random.nextInt(getHeight()));
                }
                Bitmap frame = bitmaps.get(frameIndex);
                canvas.drawBitmap(frame, butterfly.x - frame.getWidth() / 2, butterfly.y - frame.getHeight() / 2, null);
            }
            // All butterflies share one frame index, so they flap in step; the index wraps from 7
            // back to 0.
            frameIndex = (frameIndex + 1) % 8;
        }
        if (running) {
            postInvalidateDelayed(60);
        }
    }
}

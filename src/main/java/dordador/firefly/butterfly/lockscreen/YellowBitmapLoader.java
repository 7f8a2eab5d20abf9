/*
 * Runs on its own thread, decoding each frame resource against the wallpaper's resources and
 * appending the bitmaps to the wallpaper's shared list, so a frame's position in the list matches
 * its number.
 */
package dordador.firefly.butterfly.lockscreen;

import android.graphics.BitmapFactory;

/**
 * Refills wallpaper.yellowBitmaps with the eight yellow butterfly frames, fly_yellow0 to fly_yellow7, in order.
 */
class YellowBitmapLoader extends Thread {
    final MyWallpaper wallpaper;

    YellowBitmapLoader(MyWallpaper myWallpaper) {
        this.wallpaper = myWallpaper;
    }

    @Override
    public void run() {
        int[] frames = { R.drawable.fly_yellow0, R.drawable.fly_yellow1, R.drawable.fly_yellow2, R.drawable.fly_yellow3,
                R.drawable.fly_yellow4, R.drawable.fly_yellow5, R.drawable.fly_yellow6, R.drawable.fly_yellow7 };
        // Clearing first makes a repeated run replace the frames; without it a second run would
        // leave sixteen entries.
        wallpaper.yellowBitmaps.clear();
        for (int frame : frames) {
            wallpaper.yellowBitmaps.add(BitmapFactory.decodeResource(wallpaper.getResources(), frame));
        }
    }
}

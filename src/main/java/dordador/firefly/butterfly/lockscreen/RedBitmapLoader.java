/*
 * Decodes the eight red butterfly frames on its own thread into MyWallpaper.redBitmaps, in the
 * order of the frames array.
 */
package dordador.firefly.butterfly.lockscreen;

import android.graphics.BitmapFactory;

/**
 * Refills wallpaper.redBitmaps with the eight red butterfly frames, fly_red0 to fly_red7, in order.
 */
class RedBitmapLoader extends Thread {
    final MyWallpaper wallpaper;

    RedBitmapLoader(MyWallpaper myWallpaper) {
        this.wallpaper = myWallpaper;
    }

    @Override
    public void run() {
        int[] frames = { R.drawable.fly_red0, R.drawable.fly_red1, R.drawable.fly_red2, R.drawable.fly_red3,
                R.drawable.fly_red4, R.drawable.fly_red5, R.drawable.fly_red6, R.drawable.fly_red7 };
        // Clearing first means a reload replaces the old frames instead of appending eight more
        // after them.
        wallpaper.redBitmaps.clear();
        for (int frame : frames) {
            wallpaper.redBitmaps.add(BitmapFactory.decodeResource(wallpaper.getResources(), frame));
        }
    }
}

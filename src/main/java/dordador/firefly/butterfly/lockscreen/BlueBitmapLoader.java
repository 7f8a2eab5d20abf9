/*
 * Decodes the eight blue butterfly frames on its own thread into MyWallpaper.blueBitmaps, in the
 * order of the frames array.
 */
package dordador.firefly.butterfly.lockscreen;

import android.graphics.BitmapFactory;

/**
 * Refills wallpaper.blueBitmaps with the eight blue butterfly frames, fly_blue0 to fly_blue7, in order.
 */
class BlueBitmapLoader extends Thread {
    final MyWallpaper wallpaper;

    BlueBitmapLoader(MyWallpaper myWallpaper) {
        this.wallpaper = myWallpaper;
    }

    @Override
    public void run() {
        int[] frames = { R.drawable.fly_blue0, R.drawable.fly_blue1, R.drawable.fly_blue2, R.drawable.fly_blue3,
                R.drawable.fly_blue4, R.drawable.fly_blue5, R.drawable.fly_blue6, R.drawable.fly_blue7 };
        // Clearing first means a reload replaces the old frames instead of appending eight more
        // after them.
        wallpaper.blueBitmaps.clear();
        for (int frame : frames) {
            wallpaper.blueBitmaps.add(BitmapFactory.decodeResource(wallpaper.getResources(), frame));
        }
    }
}

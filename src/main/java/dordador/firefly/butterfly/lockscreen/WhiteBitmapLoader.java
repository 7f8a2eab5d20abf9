/*
 * Decodes the eight white butterfly frames on its own thread into MyWallpaper.whiteBitmaps, in the
 * order of the frames array.
 */
package dordador.firefly.butterfly.lockscreen;

import android.graphics.BitmapFactory;

/**
 * Refills wallpaper.whiteBitmaps with the eight white butterfly frames, fly_white0 to fly_white7, in order.
 */
class WhiteBitmapLoader extends Thread {
    final MyWallpaper wallpaper;

    WhiteBitmapLoader(MyWallpaper myWallpaper) {
        this.wallpaper = myWallpaper;
    }

    @Override
    public void run() {
        int[] frames = { R.drawable.fly_white0, R.drawable.fly_white1, R.drawable.fly_white2, R.drawable.fly_white3,
                R.drawable.fly_white4, R.drawable.fly_white5, R.drawable.fly_white6, R.drawable.fly_white7 };
        // Clearing first means a reload replaces the old frames instead of appending eight more
        // after them.
        wallpaper.whiteBitmaps.clear();
        for (int frame : frames) {
            wallpaper.whiteBitmaps.add(BitmapFactory.decodeResource(wallpaper.getResources(), frame));
        }
    }
}

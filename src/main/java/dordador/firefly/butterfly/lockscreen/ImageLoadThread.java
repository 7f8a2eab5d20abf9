/*
 * Fills a CareImageDialog's shared bitmaps list from a background thread with the eight drawables
 * tw0 to tw7. They are added in that order, so index n holds twn.
 */
package dordador.firefly.butterfly.lockscreen;

import android.graphics.drawable.BitmapDrawable;

class ImageLoadThread extends Thread {
    final CareImageDialog dialog;

    ImageLoadThread(CareImageDialog careImageDialog) {
        this.dialog = careImageDialog;
    }

    @Override
    public void run() {
        {

            // Clearing first keeps a repeated run from appending a second set of eight.
            dialog.bitmaps.clear();

            // Each drawable is cast to BitmapDrawable. A resource of another drawable type would
            // throw ClassCastException, end the thread and leave the list partly filled.
            dialog.bitmaps.add(((BitmapDrawable) dialog.context.getResources().getDrawable(R.drawable.tw0)).getBitmap());

            dialog.bitmaps.add(((BitmapDrawable) dialog.context.getResources().getDrawable(R.drawable.tw1)).getBitmap());

            dialog.bitmaps.add(((BitmapDrawable) dialog.context.getResources().getDrawable(R.drawable.tw2)).getBitmap());

            dialog.bitmaps.add(((BitmapDrawable) dialog.context.getResources().getDrawable(R.drawable.tw3)).getBitmap());

            dialog.bitmaps.add(((BitmapDrawable) dialog.context.getResources().getDrawable(R.drawable.tw4)).getBitmap());

            dialog.bitmaps.add(((BitmapDrawable) dialog.context.getResources().getDrawable(R.drawable.tw5)).getBitmap());

            dialog.bitmaps.add(((BitmapDrawable) dialog.context.getResources().getDrawable(R.drawable.tw6)).getBitmap());

            dialog.bitmaps.add(((BitmapDrawable) dialog.context.getResources().getDrawable(R.drawable.tw7)).getBitmap());

        }

    }
}

/*
 * Builds the lock screen's theme background off the main thread. doInBackground reads the stored
 * theme index and colour, decodes that theme icon and tints it through KeypadScreen.tintBitmap.
 * onPostExecute then runs on the main thread and puts the result into the themebg view.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Draws the picked theme ("theme_index", one of the theme grid's icons) in the picked theme colour
 * ("theme_color") behind the lock screen's clock.
 */
class BackgroundInitTask extends AsyncTask<Void, Void, Bitmap> {
    final KeypadScreen keypadScreen;

    BackgroundInitTask(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        SharedPreferences prefs = keypadScreen.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
        // With no stored "theme_index", index 0, the first icon, is used; the stored value is the
        // grid position saved by ThemeItemClickListener, so it indexes iconIds directly.
        int theme = new IconAdapter(keypadScreen).iconIds[prefs.getInt("theme_index", 0)];
        Bitmap themeBitmap = BitmapFactory.decodeResource(keypadScreen.getResources(), theme);
        return keypadScreen.tintBitmap(themeBitmap, prefs.getInt("theme_color", 0));
    }

    @Override
    protected void onPostExecute(Bitmap themeBitmap) {
        ((ImageView) keypadScreen.findViewById(R.id.themebg)).setImageBitmap(themeBitmap);
    }
}

/*
 * Saves the tapped colour as "theme_color" and closes the colour screen; BackgroundInitTask reads
 * that key to tint the theme.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the tapped colour as "theme_color", which tints the lock screen's theme, and closes.
 */
class ColorItemClickListener implements AdapterView.OnItemClickListener {
    final ThemeColorActivity activity;

    ColorItemClickListener(ThemeColorActivity themeColorActivity) {
        this.activity = themeColorActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        SharedPreferences.Editor e = activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        // The grid position indexes the palette directly, which works because ColorThemeAdapter
        // shows palette entry n at position n.
        e.putInt("theme_color", KeypadScreen.colorPalette[position]);
        // commit writes synchronously, so the colour is stored before finish hands control back.
        e.commit();
        activity.finish();
    }
}

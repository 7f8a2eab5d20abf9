/*
 * Saves the tapped grid position as "theme_index" and closes the theme screen. BackgroundInitTask
 * uses that index to pick from IconAdapter.iconIds, so the grid positions must match that array.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the tapped theme's position as "theme_index", which the lock screen draws, and closes.
 */
class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final ThemeActivity activity;

    ThemeItemClickListener(ThemeActivity themeActivity) {
        this.activity = themeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        SharedPreferences.Editor e = activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        e.putInt("theme_index", position);
        // commit writes synchronously, so the index is stored before finish returns.
        e.commit();
        activity.finish();
    }
}

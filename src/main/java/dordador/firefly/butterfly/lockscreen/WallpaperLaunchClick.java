/*
 * Preference click handler that starts ActivityWallpaper from the owning settings fragment. It
 * returns false, so the click counts as not handled by this listener.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;
import android.preference.Preference;

class WallpaperLaunchClick implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    WallpaperLaunchClick(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        Intent start = new Intent(owner.context, ActivityWallpaper.class);
        owner.startActivity(start);

        return false;
    }
}

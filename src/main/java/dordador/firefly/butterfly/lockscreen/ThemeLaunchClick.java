/*
 * Preference click handler that starts ThemeActivity from the owning settings fragment. It returns
 * false, so the click is reported as not handled by this listener.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;
import android.preference.Preference;

class ThemeLaunchClick implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    ThemeLaunchClick(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        Intent start = new Intent(owner.context, ThemeActivity.class);
        owner.startActivity(start);

        return false;
    }
}

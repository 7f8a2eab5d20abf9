/*
 * Preference click handler that opens ThemeColorActivity from the settings fragment's context.
 * Returning false leaves the click unconsumed, so default preference handling still runs.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;
import android.preference.Preference;

class ThemeClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment owner;

    ThemeClickListener(SettingsFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(owner.context, ThemeColorActivity.class);
        owner.startActivity(intent);
        return false;
    }
}

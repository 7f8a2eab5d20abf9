/*
 * Preference click handler that starts keyPassActivity from the settings fragment. Returning false
 * leaves the click unconsumed for default handling.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;
import android.preference.Preference;

class PasscodeClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment owner;

    PasscodeClickListener(SettingsFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(owner.context, keyPassActivity.class);
        owner.startActivity(intent);
        return false;
    }
}

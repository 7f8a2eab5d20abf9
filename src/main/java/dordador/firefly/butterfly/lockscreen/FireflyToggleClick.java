/*
 * On each click, writes the checkbox preference's current state to the "firefly" boolean in the
 * StartActivity.prefsName preferences file.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class FireflyToggleClick implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    FireflyToggleClick(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Because the preference flips its own state before calling this listener, both branches
        // store the post-click value. A listener attached to a non-checkbox preference throws
        // ClassCastException here.
        if (((CheckBoxPreference) preference).isChecked()) {

            {
                SharedPreferences.Editor e = owner.context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
                e.putBoolean("firefly", true);
                e.commit();
            }

        } else {
            SharedPreferences.Editor e = owner.context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
            e.putBoolean("firefly", false);
            e.commit();
        }
        // true marks the click as handled, so no further click handling follows.
        return true;
    }
}

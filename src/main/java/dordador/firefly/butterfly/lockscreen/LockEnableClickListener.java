/*
 * Handles taps on the lock-enable checkbox. It starts or stops the LKDuty service to match the
 * checkbox state and writes the same value under lock_enable in the app's preferences file.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class LockEnableClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment owner;

    LockEnableClickListener(SettingsFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        CheckBoxPreference lockEnablePref = (CheckBoxPreference) preference;

        // The checkbox has already toggled when this listener runs, so isChecked gives the new
        // state: checked starts the service and unchecked stops it.
        if(lockEnablePref.isChecked())
        {
            // start the duty service here
            Intent intent = new Intent(owner.context, LKDuty.class);
            owner.context.startService(intent);

            //!! Write prefs directly
            SharedPreferences prefs = owner.context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("lock_enable",true);
            // commit writes synchronously, so the flag is stored before this method returns and
            // SettingsFragment reads it on its next onCreate.
            editor.commit();
        }
        else
        {
            // stop the duty service here
            Intent intent = new Intent(owner.context, LKDuty.class);
            owner.context.stopService(intent);

            //!! Write prefs directly
            SharedPreferences prefs = owner.context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("lock_enable",false);
            editor.commit();
        }
        // Returning true marks the click as handled.
        return true;
    }
}

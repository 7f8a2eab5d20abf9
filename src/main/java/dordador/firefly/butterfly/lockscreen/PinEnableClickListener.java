/*
 * Handles taps on the PIN checkbox. It stores isPin as the string "true" or "false" in the app's
 * preferences and enables or disables the fragment's passcode screen to match. When PIN is turned
 * on and PinValue is shorter than four characters, it opens keyPassActivity.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class PinEnableClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment owner;

    PinEnableClickListener(SettingsFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        CheckBoxPreference pinpref = (CheckBoxPreference) preference;

        if(pinpref.isChecked())
        {
            SharedPreferences prefs=owner.context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
            String pinvalue=prefs.getString("PinValue","");

            SharedPreferences pref1 = owner.context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref1.edit();
            editor.putString("isPin","true");
            editor.commit();

            owner.passcodeScreen.setEnabled(true);

            // A missing PinValue reads as empty, with length 0, so the entry screen opens. A
            // stored 4-character value skips it.
            if(pinvalue.length()<4)
            {
                Intent intent = new Intent(owner.context, keyPassActivity.class);
                owner.startActivity(intent);
            }
        }
        else
        {
            owner.passcodeScreen.setEnabled(false);

            SharedPreferences pref1 = owner.context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref1.edit();
            editor.putString("isPin", "false");
            editor.commit();
        }
        // Returning true marks the click as handled.
        return true;
    }
}

/*
 * Preference click handler that asks the system to open its own screen-lock setup through the
 * DevicePolicyManager new-password action.
 */
package dordador.firefly.butterfly.lockscreen;

import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.preference.Preference;

class ScreenLockClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment owner;

    ScreenLockClickListener(SettingsFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try {
            Intent intent = new Intent();
            intent.setAction(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
            owner.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no activity handles the action, the exception is only printed and the tap has no
            // visible effect.
            e.printStackTrace();
        }
        return false;
    }
}

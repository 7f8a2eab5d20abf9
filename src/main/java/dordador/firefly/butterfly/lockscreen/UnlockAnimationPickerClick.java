/*
 * Shows a single-choice dialog of seven unlock animation names. The tapped index goes to
 * UnlockAnimationSelectListener, which stores it.
 */
package dordador.firefly.butterfly.lockscreen;

import android.preference.Preference;
import android.support.v7.app.AlertDialog;

class UnlockAnimationPickerClick implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    UnlockAnimationPickerClick(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        CharSequence[] options = {"Flip", "Slide Up", "Slide Down", "Fade Out", "Bounce", "Move", "None"};
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context).setTitle("Unlock Animations");
        // -1 leaves no item checked, so the saved choice is never preselected. The array order
        // fixes the stored index, from 0 for "Flip" to 6 for "None".
        builder.setSingleChoiceItems(options, -1, new UnlockAnimationSelectListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        return false;
    }
}

/*
 * Each click creates a new colour dialog and a new NumberColorSelectListener. The picker always
 * opens at white rather than at the colour saved earlier.
 */
package dordador.firefly.butterfly.lockscreen;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens a colour picker starting at white.
 * NumberColorSelectListener stores the result.
 */
class NumberColorPreferenceClick implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    NumberColorPreferenceClick(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AmbilWarnaDialog myColorPickerDialog;
        myColorPickerDialog = new AmbilWarnaDialog(

                owner.context, Color.WHITE,

                new NumberColorSelectListener(this));

        myColorPickerDialog.show();
        // false reports the click as not handled by this listener.
        return false;
    }
}

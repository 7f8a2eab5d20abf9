/*
 * Each click builds a new colour dialog with a new DigitColorSelectListener. No state is kept
 * between clicks, so the dialog never opens at the previously chosen colour.
 */
package dordador.firefly.butterfly.lockscreen;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens a colour picker starting at white.
 * DigitColorSelectListener stores the result.
 */
class DigitColorPreferenceClick implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    DigitColorPreferenceClick(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        AmbilWarnaDialog myColorPickerDialog;

        myColorPickerDialog = new AmbilWarnaDialog(

                owner.context, Color.WHITE,

                new DigitColorSelectListener(this));

        myColorPickerDialog.show();

        // Returning false reports the click as not handled.
        return false;
    }
}

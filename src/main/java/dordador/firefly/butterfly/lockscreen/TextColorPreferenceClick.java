/*
 * Each click opens a new colour dialog, wired to a new TextColorSelectListener. It starts at white
 * even when another colour was saved earlier.
 */
package dordador.firefly.butterfly.lockscreen;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens a colour picker starting at white.
 * TextColorSelectListener stores the result.
 */
class TextColorPreferenceClick implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    TextColorPreferenceClick(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        AmbilWarnaDialog myColorPickerDialog;

        myColorPickerDialog = new AmbilWarnaDialog(

                owner.context, Color.WHITE,

                new TextColorSelectListener(this));

        myColorPickerDialog.show();

        // false reports the click as not handled.
        return false;
    }
}

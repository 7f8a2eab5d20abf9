/*
 * Every click builds a new colour dialog and a new SlideColorSelectListener. The start colour is
 * always white, regardless of what was saved before.
 */
package dordador.firefly.butterfly.lockscreen;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens a colour picker starting at white.
 * SlideColorSelectListener stores the result.
 */
class SlideColorPreferenceClick implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    SlideColorPreferenceClick(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AmbilWarnaDialog myColorPickerDialog;
        myColorPickerDialog = new AmbilWarnaDialog(

                owner.context, Color.WHITE,

                new SlideColorSelectListener(this));

        myColorPickerDialog.show();
        // Returning false reports the click as not handled.
        return false;
    }
}

package dordador.firefly.butterfly.lockscreen;

import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens a colour picker starting at -1, which as an ARGB int is opaque white.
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

                owner.context, -1,

                new SlideColorSelectListener(this));

        myColorPickerDialog.show();
        return false;
    }
}

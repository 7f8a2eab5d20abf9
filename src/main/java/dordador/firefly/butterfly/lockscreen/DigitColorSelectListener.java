/*
 * Receives the colour picker's result. OK stores the chosen ARGB int under "dcolor_Text" in the
 * StartActivity.prefsName file, and cancel leaves the stored value untouched.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class DigitColorSelectListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final DigitColorPreferenceClick owner;

    DigitColorSelectListener(DigitColorPreferenceClick digitColorPreferenceClick) {
        this.owner = digitColorPreferenceClick;
    }

    @Override
    public void onCancel(AmbilWarnaDialog myColorPickerDialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog myColorPickerDialog, int color) {


        SharedPreferences.Editor e = owner.owner.context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();

        e.putInt("dcolor_Text", color);

        // commit() writes synchronously on the calling thread, and its boolean result is ignored.
        e.commit();
    }
}

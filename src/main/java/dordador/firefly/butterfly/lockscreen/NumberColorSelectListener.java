/*
 * Receives the picker's result. OK writes the chosen ARGB int to "Number_Color" in the
 * StartActivity.prefsName file, and cancel keeps the earlier value.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class NumberColorSelectListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final NumberColorPreferenceClick owner;

    NumberColorSelectListener(NumberColorPreferenceClick numberColorPreferenceClick) {
        this.owner = numberColorPreferenceClick;
    }

    @Override
    public void onCancel(AmbilWarnaDialog myColorPickerDialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog myColorPickerDialog, int color) {
        SharedPreferences.Editor e = owner.owner.context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        e.putInt("Number_Color", color);
        // commit() blocks until written, and its success flag is discarded.
        e.commit();
    }
}

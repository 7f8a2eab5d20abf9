/*
 * Receives the picker's result. OK stores the chosen ARGB int as "tcolor_Text" in the
 * StartActivity.prefsName file, and cancel changes nothing.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorSelectListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextColorPreferenceClick owner;

    TextColorSelectListener(TextColorPreferenceClick textColorPreferenceClick) {
        this.owner = textColorPreferenceClick;
    }

    @Override
    public void onCancel(AmbilWarnaDialog myColorPickerDialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog myColorPickerDialog, int color) {


        SharedPreferences.Editor e = owner.owner.context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();

        e.putInt("tcolor_Text", color);

        // commit() is synchronous, and its return value is ignored.
        e.commit();
    }
}

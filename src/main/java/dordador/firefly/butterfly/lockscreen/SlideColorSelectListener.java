/*
 * Receives the picker's result. OK saves the chosen ARGB int as "Slide_Color" in the
 * StartActivity.prefsName file, and cancel leaves the saved value as it was.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class SlideColorSelectListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final SlideColorPreferenceClick owner;

    SlideColorSelectListener(SlideColorPreferenceClick slideColorPreferenceClick) {
        this.owner = slideColorPreferenceClick;
    }

    @Override
    public void onCancel(AmbilWarnaDialog myColorPickerDialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog myColorPickerDialog, int color) {
        SharedPreferences.Editor e = owner.owner.context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        e.putInt("Slide_Color", color);
        // commit() writes synchronously, and its boolean result is not checked.
        e.commit();
    }
}

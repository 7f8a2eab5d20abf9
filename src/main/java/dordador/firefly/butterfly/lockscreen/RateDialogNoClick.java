/*
 * Click handler given StartActivity and a dialog. It resets "APP_LAUNCH_TIMES" to 1, sets
 * "isFirstt" false, cancels the dialog and finishes the activity. RateDialogYesClick writes the
 * same count but sets "isFirstt" true.
 */
package dordador.firefly.butterfly.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RateDialogNoClick implements View.OnClickListener {
    final StartActivity activity;
    private final Dialog dialog;

    RateDialogNoClick(StartActivity startActivity, Dialog rateDialog) {
        this.activity = startActivity;
        this.dialog = rateDialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor p = activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        p.putInt("APP_LAUNCH_TIMES", 1);
        p.putBoolean("isFirstt", false);
        p.commit();
        dialog.cancel();
        activity.finish();
    }
}

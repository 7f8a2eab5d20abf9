package dordador.firefly.butterfly.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateDialogYesClick implements View.OnClickListener {
    final StartActivity activity;
    private final Dialog dialog;

    RateDialogYesClick(StartActivity startActivity, Dialog rateDialog) {
        this.activity = startActivity;
        this.dialog = rateDialog;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        // The launch count is reset to 1 and "isFirstt" is set true before the dialog closes and the
        // activity finishes.
        SharedPreferences.Editor p = activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        p.putInt("APP_LAUNCH_TIMES", 1);
        p.putBoolean("isFirstt", true);
        p.commit();
        dialog.cancel();
        activity.finish();
    }
}

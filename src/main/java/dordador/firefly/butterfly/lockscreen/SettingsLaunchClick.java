/*
 * View click handler that starts the Settings activity through an explicit intent built from the
 * StartActivity it holds. No extras are passed.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;
import android.view.View;

class SettingsLaunchClick implements View.OnClickListener {
    final StartActivity activity;

    SettingsLaunchClick(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, Settings.class);
        activity.startActivity(intent);

    }
}

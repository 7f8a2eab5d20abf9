package dordador.firefly.butterfly.lockscreen;

import android.app.Activity;
import android.content.Context;

/**
 * Ties the lock screen to the "lockscreenisrunning" flag that LKDuty reads: once released, the
 * flag is false, so the next screen-off brings the lock screen up again.
 */
class LockController {

    private Activity lockScreen;

    void attach(Activity activity) {
        lockScreen = activity;
    }

    void release() {
        if (lockScreen == null) return;
        lockScreen.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit()
                .putBoolean("lockscreenisrunning", false).commit();
        lockScreen = null;
    }
}

/*
 * Runs as a sticky service that holds a screen-off receiver, registered in onCreate and removed in
 * onDestroy. On each screen-off it starts KeypadScreen, unless the "lockscreenisrunning"
 * preference shows the lock screen is already up; LockController clears that flag on unlock.
 */
package dordador.firefly.butterfly.lockscreen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * The lock service: while it runs, the screen turning off brings up KeypadScreen, unless the lock
 * screen is up already ("lockscreenisrunning").
 */
public class LKDuty extends Service {

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!getSharedPreferences(StartActivity.prefsName, MODE_PRIVATE).getBoolean("lockscreenisrunning", false)) {
                Intent lock = new Intent(LKDuty.this, KeypadScreen.class);
                // A service has no task of its own, so the activity must be started with
                // FLAG_ACTIVITY_NEW_TASK.
                lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(lock);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to re-create the service if it is killed, which registers
        // the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

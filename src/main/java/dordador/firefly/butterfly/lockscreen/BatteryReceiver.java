/*
 * Receives a battery-status broadcast and turns its level and scale extras into a whole
 * percentage. It then pushes that percentage to the owning KeypadScreen's field and label, and
 * passes the raw level, plug state and scale to the screen's icon update.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

/**
 * Writes the battery percentage into keypadScreen.batteryPercent and the txtbattery label, then updates
 * the battery icon.
 */
class BatteryReceiver extends BroadcastReceiver {
    final KeypadScreen keypadScreen;

    BatteryReceiver(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        // The percentage uses integer math and multiplies before dividing, so it is not cut to 0.
        // Level 45 on scale 100 gives 45, and level 3 on scale 4 gives 75.
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        // battery level in percent
        keypadScreen.batteryPercent = (level * 100 / scale);
        /* update battery label */
        keypadScreen.batteryLabel = (TextView) keypadScreen
                .findViewById(R.id.txtbattery);
        keypadScreen.batteryLabel.setText(keypadScreen.batteryPercent + "%");
        // The icon gets the raw level and scale rather than the computed percent, together with
        // the plug state.
        keypadScreen.updateBatteryIcon(
                keypadScreen.findViewById(R.id.imgbattery), level, plugged, scale);
    }
}

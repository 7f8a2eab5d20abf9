/*
 * Passes each GSM signal strength report, together with the imgsignal view, to
 * KeypadScreen.updateSignalIcon, so the icon follows the signal while this listener is registered.
 */
package dordador.firefly.butterfly.lockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

/**
 * Shows each new signal strength in the lock screen's signal icon.
 */
class SignalStrengthListener extends PhoneStateListener {
    final KeypadScreen keypadScreen;

    SignalStrengthListener(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // The GSM value runs from 0 to 31, with 99 meaning unknown.
        keypadScreen.updateSignalIcon(keypadScreen.findViewById(R.id.imgsignal),
                signalStrength.getGsmSignalStrength());
    }
}

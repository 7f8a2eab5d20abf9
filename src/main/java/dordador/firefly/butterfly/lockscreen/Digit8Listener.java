/*
 * Click handler that passes the digit 8 to KeypadScreen.appendDigit on every tap, whichever view
 * was clicked.
 */
package dordador.firefly.butterfly.lockscreen;

import android.view.View;

class Digit8Listener implements View.OnClickListener {
    final KeypadScreen keypadScreen;

    Digit8Listener(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onClick(View view) {
        keypadScreen.appendDigit(8);
    }
}

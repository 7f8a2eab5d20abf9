/*
 * Click handler that passes the digit 9 to KeypadScreen.appendDigit on every tap, whichever view
 * was clicked.
 */
package dordador.firefly.butterfly.lockscreen;

import android.view.View;

class Digit9Listener implements View.OnClickListener {
    final KeypadScreen keypadScreen;

    Digit9Listener(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onClick(View view) {
        keypadScreen.appendDigit(9);
    }
}

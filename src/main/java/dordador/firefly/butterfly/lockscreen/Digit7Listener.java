/*
 * Click handler that passes the digit 7 to KeypadScreen.appendDigit on every tap, whichever view
 * was clicked.
 */
package dordador.firefly.butterfly.lockscreen;

import android.view.View;

class Digit7Listener implements View.OnClickListener {
    final KeypadScreen keypadScreen;

    Digit7Listener(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onClick(View view) {
        keypadScreen.appendDigit(7);
    }
}

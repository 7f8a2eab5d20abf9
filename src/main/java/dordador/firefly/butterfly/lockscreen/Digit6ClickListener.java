package dordador.firefly.butterfly.lockscreen;

import android.view.View;

/**
 * Adds the digit 6 to the keypad PIN entry.
 */
class Digit6ClickListener implements View.OnClickListener {
    final KeypadScreen keypadScreen;

    Digit6ClickListener(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onClick(View view) {
        keypadScreen.appendDigit(6);
    }
}

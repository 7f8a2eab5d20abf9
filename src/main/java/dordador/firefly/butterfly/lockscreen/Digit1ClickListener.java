package dordador.firefly.butterfly.lockscreen;

import android.view.View;

/**
 * Adds the digit 1 to the keypad PIN entry.
 */
class Digit1ClickListener implements View.OnClickListener {
    final KeypadScreen keypadScreen;

    Digit1ClickListener(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onClick(View view) {
        keypadScreen.appendDigit(1);
    }
}

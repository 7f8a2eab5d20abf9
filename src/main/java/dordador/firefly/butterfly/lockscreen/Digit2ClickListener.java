package dordador.firefly.butterfly.lockscreen;

import android.view.View;

/**
 * Adds the digit 2 to the keypad PIN entry.
 */
class Digit2ClickListener implements View.OnClickListener {
    final KeypadScreen keypadScreen;

    Digit2ClickListener(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onClick(View view) {
        keypadScreen.appendDigit(2);
    }
}

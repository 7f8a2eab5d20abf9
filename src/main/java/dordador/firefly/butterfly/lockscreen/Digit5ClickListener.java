package dordador.firefly.butterfly.lockscreen;

import android.view.View;

/**
 * Adds the digit 5 to the keypad PIN entry.
 */
class Digit5ClickListener implements View.OnClickListener {
    final KeypadScreen keypadScreen;

    Digit5ClickListener(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onClick(View view) {
        keypadScreen.appendDigit(5);
    }
}

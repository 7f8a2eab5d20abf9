package dordador.firefly.butterfly.lockscreen;

import android.view.View;

/**
 * Adds the digit 3 to the keypad PIN entry.
 */
class Digit3ClickListener implements View.OnClickListener {
    final KeypadScreen keypadScreen;

    Digit3ClickListener(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onClick(View view) {
        keypadScreen.appendDigit(3);
    }
}

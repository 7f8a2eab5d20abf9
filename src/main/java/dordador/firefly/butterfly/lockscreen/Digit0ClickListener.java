package dordador.firefly.butterfly.lockscreen;

import android.view.View;

/**
 * Adds the digit 0 to the keypad PIN entry.
 */
class Digit0ClickListener implements View.OnClickListener {
    final KeypadScreen keypadScreen;

    Digit0ClickListener(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onClick(View view) {
        keypadScreen.appendDigit(0);
    }
}

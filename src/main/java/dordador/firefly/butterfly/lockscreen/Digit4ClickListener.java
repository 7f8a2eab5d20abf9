package dordador.firefly.butterfly.lockscreen;

import android.view.View;

/**
 * Adds the digit 4 to the keypad PIN entry.
 */
class Digit4ClickListener implements View.OnClickListener {
    final KeypadScreen keypadScreen;

    Digit4ClickListener(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onClick(View view) {
        keypadScreen.appendDigit(4);
    }
}

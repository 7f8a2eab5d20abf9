package dordador.firefly.butterfly.lockscreen;

import android.view.View;

class BackspaceListener implements View.OnClickListener {
    final KeypadScreen keypadScreen;

    BackspaceListener(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onClick(View view) {

        // With 1 to 3 digits, passes the current length to removeLastDigit. When empty, it moves
        // the pager to page 1. Lengths above 3 do nothing.
        if (keypadScreen.pinInput.length() == 3) {
            keypadScreen.removeLastDigit(keypadScreen.pinInput.length());
        } else if (keypadScreen.pinInput.length() == 2) {
            keypadScreen.removeLastDigit(keypadScreen.pinInput.length());
        } else if (keypadScreen.pinInput.length() == 1) {
            keypadScreen.removeLastDigit(keypadScreen.pinInput.length());
        } else if (keypadScreen.pinInput.length() == 0) {
            keypadScreen.viewPager.setCurrentItem(1);
        }

    }
}

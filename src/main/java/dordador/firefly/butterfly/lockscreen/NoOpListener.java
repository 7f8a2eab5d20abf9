/*
 * Click listener that keeps a KeypadScreen reference but never uses it, so a view given this
 * listener reacts to nothing.
 */
package dordador.firefly.butterfly.lockscreen;

import android.view.View;

class NoOpListener implements View.OnClickListener {
    final KeypadScreen keypadScreen;

    NoOpListener(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onClick(View view) {
        // intentionally does nothing
    }
}

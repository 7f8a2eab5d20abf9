/*
 * Click handler that closes the owning Settings activity by calling its finish method.
 */
package dordador.firefly.butterfly.lockscreen;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final Settings settings;

    CloseClickListener(Settings owner) {
        super();
        settings = owner;
    }

    @Override
    public void onClick(View v) {
        settings.finish();
    }
}

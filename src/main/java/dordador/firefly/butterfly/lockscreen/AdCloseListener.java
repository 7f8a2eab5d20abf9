/*
 * Ad listener with one reaction, to closing. It calls loadSecondInterstitial() on the settings
 * fragment it was built with.
 */
package dordador.firefly.butterfly.lockscreen;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final SettingsFragment owner;

    AdCloseListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public void onAdClosed() {
        owner.loadSecondInterstitial();
    }
}

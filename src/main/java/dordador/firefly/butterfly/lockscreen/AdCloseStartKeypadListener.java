/*
 * Ad listener tied to a settings fragment. The adShown flag it sets on close is the same flag
 * KeypadLaunchClick reads through app.isAdShown() when it decides whether to show an interstitial
 * at all.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class AdCloseStartKeypadListener extends AdListener {
    final SettingsFragment owner;

    AdCloseStartKeypadListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    /**
     * Every close reloads the interstitial, calls app.setAdShown(true), then opens KeypadScreen.
     */
    @Override
    public void onAdClosed() {
        owner.loadInterstitial();
        owner.app.setAdShown(true);
        Intent start = new Intent(owner.context, KeypadScreen.class);
        owner.startActivity(start);
    }
}

/*
 * Routes a preference click either straight to KeypadScreen or through the interstitial. Once
 * app.isAdShown() is true, later clicks skip the ad. Otherwise a loaded ad is shown and the flag
 * is set, and an ad that has not loaded falls back to opening the screen.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;
import android.preference.Preference;

class KeypadLaunchClick implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    KeypadLaunchClick(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // KeypadScreen opens here on two of the three paths. When interstitialAd.show() is called,
        // this method starts no activity.
        if (owner.app.isAdShown()) {
            Intent start = new Intent(owner.context, KeypadScreen.class);
            owner.startActivity(start);
        } else {

            if (owner.interstitialAd.isLoaded()) {
                owner.interstitialAd.show();
                owner.app.setAdShown(true);
            } else {
                Intent start = new Intent(owner.context, KeypadScreen.class);
                owner.startActivity(start);
            }
        }

        return false;
    }
}

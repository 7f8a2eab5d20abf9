/*
 * A preference click shows the fragment's second interstitial only once it has loaded. Before that
 * the click does nothing, and false is returned in both cases.
 */
package dordador.firefly.butterfly.lockscreen;

import android.preference.Preference;

class LockToggleClick implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    LockToggleClick(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // show() is called only when isLoaded() is true.
        if (owner.secondInterstitialAd.isLoaded()) {
            owner.secondInterstitialAd.show();
        }
        return false;
    }
}

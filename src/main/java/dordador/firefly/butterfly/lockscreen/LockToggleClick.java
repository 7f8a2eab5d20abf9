package dordador.firefly.butterfly.lockscreen;

import android.preference.Preference;

class LockToggleClick implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    LockToggleClick(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // b() is called only when a() is true.
        if (owner.secondInterstitialAd.a()) {
            owner.secondInterstitialAd.b();
        }
        // Returning false lets the click continue to default preference handling.
        return false;
    }
}

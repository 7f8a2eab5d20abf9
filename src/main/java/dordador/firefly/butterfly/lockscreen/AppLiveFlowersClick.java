package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens the live flowers app's store page, as the launch screen's menu item does.
 */
class AppLiveFlowersClick implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    AppLiveFlowersClick(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try {
            owner.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.example.flowers.livewallpaper")));
        } catch (Exception e) {
        }
        return false;
    }
}

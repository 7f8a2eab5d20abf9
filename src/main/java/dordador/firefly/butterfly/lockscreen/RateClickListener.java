/*
 * Opens this app's store page through a market: link built from its package name. Any failure to
 * start it, such as no app handling the link, is ignored. Returning false reports the click as not
 * handled.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens this app's store page, as the launch screen's rate item does.
 */
class RateClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    RateClickListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try {
            owner.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + owner.context.getPackageName())));
        } catch (Exception e) {
        }
        return false;
    }
}

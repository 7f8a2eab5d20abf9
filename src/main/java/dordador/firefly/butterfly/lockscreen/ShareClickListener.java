/*
 * Builds a plain-text ACTION_SEND intent, with the app name as the subject and a store URL for
 * this package as the text. It then hands the intent to a chooser so the user picks the app to
 * share with.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;
import android.preference.Preference;

/**
 * Shares this app's store link through the chooser, as the launch screen's share item does.
 */
class ShareClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment owner;

    ShareClickListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, owner.getString(R.string.app_name));
            i.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application, Check out this app\n\n"
                    + "https://play.google.com/store/apps/details?id=" + owner.context.getPackageName());
            // Any failure to start the chooser is ignored, and returning false reports the click
            // as not handled.
            owner.startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
        return false;
    }
}

/*
 * Makes ThemeActivity's ad view visible once its ad has loaded, reaching it through the activity
 * passed to the constructor.
 */
package dordador.firefly.butterfly.lockscreen;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ThemeAdListener extends AdListener {

    final ThemeActivity activity;

    ThemeAdListener(ThemeActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}

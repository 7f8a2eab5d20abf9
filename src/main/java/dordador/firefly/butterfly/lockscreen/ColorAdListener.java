/*
 * Makes the colour screen's ad view visible once its ad has loaded, reaching it through the
 * ThemeColorActivity passed in.
 */
package dordador.firefly.butterfly.lockscreen;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ColorAdListener extends AdListener {

    final ThemeColorActivity activity;

    ColorAdListener(ThemeColorActivity owner) {
        super();
        activity = owner;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}

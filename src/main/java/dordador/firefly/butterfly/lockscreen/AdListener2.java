/*
 * Ad callback that makes the owning Settings screen's adView visible once an ad finishes loading.
 */
package dordador.firefly.butterfly.lockscreen;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdListener2 extends AdListener {

    final Settings settings;

    AdListener2(Settings owner) {
        super();
        settings = owner;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        settings.adView.setVisibility(View.VISIBLE);
    }
}

/*
 * Facebook ads listener that keeps a StartActivity reference. All three of its callbacks are
 * empty, so ad loads, errors and clicks cause no action.
 */
package dordador.firefly.butterfly.lockscreen;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class AdEventListener implements AdListener {
    final StartActivity activity;

    AdEventListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}

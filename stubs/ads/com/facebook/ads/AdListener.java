// Stand-in for Facebook's audience network SDK (not served, not rebuilt): the ad listener.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}

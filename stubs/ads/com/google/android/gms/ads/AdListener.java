// Stand-in for Google's ads SDK (not served, not rebuilt): the ad listener, with the callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}

package com.facebook.ads;

/**
 * Stand-in for the ad network's interstitial. There is no ad network here, so no ad ever loads or
 * shows.
 */
public class InterstitialAd {

    public boolean isAdLoaded() {
        // Always false, unlike the SDK.
        return false;
    }

    public void show() {
    }
}

package com.google.android.gms.ads;

/** Stand-in for the ad SDK's banner ad listener: every event is empty until overridden. */
public abstract class c_2 {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(m loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}

package com.google.android.gms.ads;

/** Stand-in for the ad SDK's full-screen content callback: every event is empty until overridden. */
public abstract class l {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}

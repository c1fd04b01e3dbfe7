package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/**
 * Stand-in for the ad SDK's interstitial ad: showing it runs shown, impression, dismissed, or
 * fails once the ad has expired.
 */
public class InterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        AdRequest.load(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd()),
                loadCallback::onAdFailedToLoad);
    }

    /**
     * The activity is ignored here; the real ad shows over it.
     */
    public void show(Activity activity) {
        if (failedToShow())
            return;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        callback.onAdDismissedFullScreenContent();
    }
}

package com.google.android.gms.ads.f0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.f_2;

/**
 * Stand-in for the ad SDK's interstitial ad: showing it runs shown, impression, dismissed, or
 * fails once the ad has expired.
 */
public class a extends FullScreenAd {

    public static void b(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        f_2.load(adUnitId, () -> loadCallback.b(new a()), loadCallback::a);
    }

    public void e(Activity activity) {
        if (failedToShow())
            return;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        callback.onAdDismissedFullScreenContent();
    }
}

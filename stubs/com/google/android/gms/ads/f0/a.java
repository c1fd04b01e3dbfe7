package com.google.android.gms.ads.f0;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;

/**
 * Stand-in for the ad SDK's interstitial ad: showing it runs shown, impression, dismissed, or
 * fails once the ad has expired.
 */
public class a {
    private final long loadedAt = SystemClock.uptimeMillis();
    private l callback;

    public static void b(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        f_2.load(adUnitId, () -> loadCallback.b(new a()), loadCallback::a);
    }

    public void c(l callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        if (f_2.expired(loadedAt)) {
            callback.onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.a());
            return;
        }
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        callback.onAdDismissedFullScreenContent();
    }
}

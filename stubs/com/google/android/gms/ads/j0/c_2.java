package com.google.android.gms.ads.j0;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.q;

/**
 * Stand-in for the ad SDK's rewarded ad: showing it runs shown, impression, the reward when the
 * video is watched to the end, then dismissed. A test may set closedEarly to close it before.
 * Once the ad has expired, showing it fails.
 */
public class c_2 {
    public static boolean closedEarly = false;
    private final long loadedAt = SystemClock.uptimeMillis();
    private l callback;

    public static void b(Context context, String adUnitId, f_2 request, d_2 loadCallback) {
        f_2.load(adUnitId, () -> loadCallback.b(new c_2()), loadCallback::a);
    }

    public void c(l callback) {
        this.callback = callback;
    }

    public void d(Activity activity, q rewardListener) {
        if (f_2.expired(loadedAt)) {
            callback.onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.a());
            return;
        }
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        if (!closedEarly)
            rewardListener.a(new b_2());
        callback.onAdDismissedFullScreenContent();
    }
}

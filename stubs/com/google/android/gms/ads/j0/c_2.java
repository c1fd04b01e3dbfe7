package com.google.android.gms.ads.j0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.q;

/**
 * Stand-in for the ad SDK's rewarded ad: showing it runs shown, impression, the reward when the
 * video is watched to the end, then dismissed. A test may set closedEarly to close it before.
 * Once the ad has expired, showing it fails.
 */
public class c_2 extends FullScreenAd {
    public static boolean closedEarly = false;

    public static void b(Context context, String adUnitId, f_2 request, d_2 loadCallback) {
        f_2.load(adUnitId, () -> loadCallback.b(new c_2()), loadCallback::a);
    }

    public void d(Activity activity, q rewardListener) {
        if (failedToShow())
            return;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        if (!closedEarly)
            rewardListener.a(new b_2());
        callback.onAdDismissedFullScreenContent();
    }
}

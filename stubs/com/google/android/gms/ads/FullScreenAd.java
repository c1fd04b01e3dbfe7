package com.google.android.gms.ads;

import android.os.SystemClock;

/**
 * Stand-in for what the ad SDK's interstitial and rewarded ads share: the full-screen content
 * callback set by setFullScreenContentCallback, and expiry an hour after the load, when showing fails.
 */
public abstract class FullScreenAd {
    private final long loadedAt = SystemClock.uptimeMillis();
    protected FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Once the ad has expired, tells the callback that showing failed, and returns true. */
    protected boolean failedToShow() {
        if (SystemClock.uptimeMillis() - loadedAt <= 60 * 60 * 1000)
            return false;
        callback.onAdFailedToShowFullScreenContent(new AdError());
        return true;
    }
}

package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the ad SDK's rewarded ad: showing it runs shown, impression, the reward when the
 * video is watched to the end, then dismissed. A test may set closedEarly to close it before.
 * Once the ad has expired, showing it fails.
 */
public class RewardedAd extends FullScreenAd {
    public static boolean closedEarly = false;

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback loadCallback) {
        AdRequest.load(adUnitId, () -> loadCallback.onAdLoaded(new RewardedAd()),
                loadCallback::onAdFailedToLoad);
    }

    /**
     * The activity is ignored here; the real ad shows over it.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (failedToShow())
            return;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        if (!closedEarly)
            rewardListener.onUserEarnedReward(new RewardItem());
        callback.onAdDismissedFullScreenContent();
    }
}

/*
 * Loads and shows AdMob rewarded ads, keeping the loaded ad in _rewardVideo and reporting results
 * to the script layer through three GL-thread callbacks. setActivity stores the activity and
 * starts the first load, and each dismissal or show failure clears the spent ad and loads the
 * next. showRewardVideo resets _is_complete, shows the ad with this object as its full-screen
 * callback, and the reward listener sets the flag; on dismissal the flag chooses between
 * onRewardVideoCloseComplete and onRewardVideoClose.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADRewardVideoView extends FullScreenContentCallback {

    /**
     * Static, so every instance shares whichever activity was set last.
     */
    private static Activity            _activity  = null;

    private RewardedAd _rewardVideo = null;

    /**
     * Whether the reward listener fired during the current showing; reset at each show and read on
     * dismissal.
     */
    private boolean _is_complete     = false;

    public static void onRewardVideoSuccess(){
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onRewardVideoSuccess()");
            }
        });
    }
    public static void onRewardVideoClose() {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onRewardVideoClose()");
            }
        });
    }

    public static void onRewardVideoCloseComplete() {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onRewardVideoCloseComplete()");
            }
        });
    }

    public void setActivity(Activity activity) {

        _activity = activity;

        loaderAdmob();
    }

    public void loaderAdmob() {
        Log.i("java_Ads_rewardvideo", "Admob RewardedVideo load");

        Bundle extras = new Bundle();
        extras.putBoolean("_noRefresh", true);

        AdRequest adRequest =
                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        // Asynchronous: until onAdLoaded runs, _rewardVideo keeps its earlier value, so a show in
        // between uses that ad or, when it is null, starts another load.
        RewardedAd.load(_activity, ADConfig.ad_admob_rewardVideoID, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                _rewardVideo = null;
                Log.i("java_Ads_rewardvideo", "Admob RewardedVideo Fail");

            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {

                _rewardVideo = rewardedAd;
                Log.i("java_Ads_rewardvideo", "Admob RewardedVideo Succress");
                // Each successful load, including the automatic reload after every dismissal,
                // sends onRewardVideoSuccess to script.
                onRewardVideoSuccess();
            }
        });
    }

    public void showRewardVideo() {

        if (_rewardVideo == null)
        {
            loaderAdmob();
            // Returns without showing; the caller must show again once the load succeeds.
            return;
        }

        // Reset before each show so a reward from an earlier showing cannot mark this one
        // complete.
        _is_complete = false;

        _rewardVideo.setFullScreenContentCallback(this);

        _rewardVideo.show(_activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Only sets the flag; script is told on dismissal, which comes after the reward.
                _is_complete =true;
            }
        });
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.

        Log.d("java_Ads_rewardvideo", "The ad was dismissed.");

        _rewardVideo = null;
        // The next ad is requested before script hears of the close; e.g. watching until the
        // reward leaves _is_complete true and sends onRewardVideoCloseComplete, while closing
        // early sends onRewardVideoClose.
        loaderAdmob();

            if (_is_complete)
                onRewardVideoCloseComplete();
            else
                onRewardVideoClose();
    }

    /**
     * If showing fails, the spent ad is dropped, the next one is loaded, and script gets
     * onRewardVideoClose, as no reward was earned.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("java_Ads_rewardvideo", "The ad failed to show.");
        _rewardVideo = null;
        loaderAdmob();
        onRewardVideoClose();

    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d("java_Ads_rewardvideo", "The ad was impression.");

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("java_Ads_rewardvideo", "The ad was shown.");

    }
}

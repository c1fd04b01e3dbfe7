package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.a;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.j0.b_2;
import com.google.android.gms.ads.j0.c_2;
import com.google.android.gms.ads.j0.d_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.q;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Rewarded-video wrapper. It preloads on setActivity and reloads after every dismissal, and on
 * close it tells script whether the reward was earned.
 */
public class ADRewardVideoView extends l {

    private static Activity            _activity  = null;

    private c_2 _rewardVideo = null;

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
        // This extra is passed to the AdMob adapter together with the request.
        extras.putBoolean("_noRefresh", true);

        com.google.android.gms.ads.f_2 adRequest =
                new f_2.a().b(AdMobAdapter.class, extras).c();

        // Each call starts a new request whose result overwrites _rewardVideo, and a failed load
        // sets it to null.
        c_2.b(_activity, ADConfig.ad_admob_rewardVideoID, adRequest, new d_2() {
            @Override
            public void a(m loadAdError) {
                // Handle the error
                _rewardVideo = null;
                Log.i("java_Ads_rewardvideo", "Admob RewardedVideo Fail");

            }

            @Override
            public void b(c_2 rewardedAd) {

                _rewardVideo = rewardedAd;
                Log.i("java_Ads_rewardvideo", "Admob RewardedVideo Succress");
                onRewardVideoSuccess();
            }
        });
    }

    public void showRewardVideo() {

        // If no ad is loaded yet, this call only starts a load and returns. Script is told through
        // onRewardVideoSuccess when it can try again.
        if (_rewardVideo == null)
        {
            loaderAdmob();
            return;
        }

        // The flag is reset before each show so that a reward earned in an earlier view cannot
        // count for this one.
        _is_complete = false;

        _rewardVideo.c(this);

        _rewardVideo.d(_activity, new q() {
            @Override
            public void a(b_2 rewardItem) {
                // The earn callback fires before dismissal, so onAdDismissedFullScreenContent can
                // read this flag.
                _is_complete =true;
            }
        });
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.

        Log.d("java_Ads_rewardvideo", "The ad was dismissed.");

        // A rewarded ad shows only once, so the reference is dropped and the next one is preloaded
        // straight away.
        _rewardVideo = null;
        loaderAdmob();

            // Script gets onRewardVideoCloseComplete only when the reward callback fired during
            // this view. Otherwise it gets onRewardVideoClose.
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
    public void onAdFailedToShowFullScreenContent(a adError) {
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

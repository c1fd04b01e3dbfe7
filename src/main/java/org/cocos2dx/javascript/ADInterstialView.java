/*
 * Loads and shows AdMob interstitials, keeping the loaded ad in _interstitial. setActivity only
 * stores the activity, so nothing loads until addAdmob or showAdmob is called. A successful load
 * stores the ad and queues onInterstitialSuccess for the script layer on the GL thread. showAdmob
 * shows a held ad with this object as its full-screen callback, and dismissal or a show failure
 * clears the field so the next call loads a fresh one.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADInterstialView extends FullScreenContentCallback {

    /**
     * Static, so every instance shares whichever activity was set last.
     */
    private static Activity            _activity  = null;

    private InterstitialAd _interstitial = null;

    public static void onInterstialSuccess() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onInterstitialSuccess()");
            }
        });
    }

    public void setActivity(Activity activity) {

        _activity = activity;
    }

    private void loaderAdmob() {

        Log.i("java_Ads_interstitial", "Admob Interstitial load");

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: _interstitial stays null until a callback below runs, so add or
        // show calls in the meantime start further loads.
        InterstitialAd.load(_activity,ADConfig.ad_admob_interstitialID, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        _interstitial = null;
                        Log.i("java_Ads_interstitial", "Admob Interstitial Fail");
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        _interstitial = interstitialAd;
                        onInterstialSuccess();
                        Log.i("java_Ads_interstitial", "Admob Interstitial Success");
                    }
                });
    }

    public void addAdmob() {
        // Skips the request when an ad is already held, so preloading twice does not replace a
        // ready ad.
        if (_interstitial == null)
            loaderAdmob();
    }

    public void showAdmob() {

        // With no ad ready, a show call only starts a load; the ad is not shown when that load
        // finishes, so a later showAdmob is needed.
        if (_interstitial == null) {

            loaderAdmob();
        } else {
            // Registering this object before show routes dismissal and show-failure events to the
            // overrides below, which clear the spent ad.
            _interstitial.setFullScreenContentCallback(this);
            _interstitial.show(_activity);
            Log.i("java_Ads_interstitial", "Admob Interstitial show");
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        Log.d("java_Ads_interstitial", "The ad was dismissed.");

        _interstitial = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("java_Ads_interstitial", "The ad failed to show.");
        // The spent ad is dropped, so the next add or show loads a new one.
        _interstitial = null;

    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d("java_Ads_interstitial", "The ad was impression.");

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("java_Ads_interstitial", "The ad was shown.");
    }
}

/*
 * Creates an AdMob anchored adaptive banner at the bottom centre of the activity and tells the
 * script layer when it loads. setActivity must run first: it stores the activity in a static field
 * that loaderAdView and getAdSize read, then builds and loads the banner at once. The object is
 * its own AdListener, so onAdLoaded leads to onBannerSuccess, and setVisible later shows or hides
 * the same view.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADBannerView extends AdListener {
    /**
     * Static so that getAdSize, itself static and called by ADManager.getBannerHeight, can read
     * it; setActivity assigns it.
     */
    private static Activity _activity = null;
    private boolean _is_visible = true;


    private AdView _admobAdView = null;

    public void loaderAdView() {

        _admobAdView =new AdView(_activity);

        _admobAdView.setAdListener(this);
        _admobAdView.setAdUnitId(ADConfig.ad_admob_bannerID);
        // The size comes from the screen width at load time, so the banner's height suits the
        // orientation current when it loads.
        _admobAdView.setAdSize(getAdSize());

        AdRequest adRequest = new AdRequest.Builder().build();
        _admobAdView.loadAd(adRequest);


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Wrap-content size with bottom and horizontal-centre gravity keeps the banner at the foot
        // of the screen, on top of the existing content.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;


        _activity.addContentView(_admobAdView,params);
    }

    public static AdSize getAdSize(){
        Display display = _activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        //获取屏幕宽度
        display.getMetrics(outMetrics);
        float density  = outMetrics.density;
        int adWidthPixels = outMetrics.widthPixels;
        // The adaptive size API takes dp, so pixels are divided by density; e.g. 1080 pixels at
        // density 2.75 gives 392.7, cut to 392 by the int cast.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(_activity, adWidth);
    }

    public static void onBannerSuccess() {
        // Script is evaluated on the GL thread, so the call is queued there instead of running on
        // the listener's thread.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onBannerSuccess()");
            }
        });
    }

    public void setVisible(boolean is_visible) {
        Log.i("java_Ads_banner",is_visible ? "Admob Banner show" : "Admob Banner hide");

        _is_visible = is_visible;
        // Guards calls that arrive before loaderAdView has created the view.
        if (_admobAdView != null) {
            _admobAdView.setVisibility(is_visible ? View.VISIBLE : View.GONE);
        }
    }


    public void setActivity(Activity activity) {

        _activity = activity;
        loaderAdView();
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load is only logged; the script layer gets no callback for it.
        Log.i("java_Ads_banner", "Admob Banner Fail msg = "+ loadAdError.getMessage());
    }

    @Override
    public void onAdLoaded() {
        Log.i("java_Ads_banner", "Admob Banner Success");
        onBannerSuccess();
    }

    @Override
    public void onAdOpened() {

    }



}

package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK's banner view: it measures to its ad size and loads as AdRequest says. */
public class AdView extends View {
    private AdListener listener;
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The request is ignored here, unlike the real AdView, which sends it to the ad network.
     */
    public void loadAd(AdRequest request) {
        AdRequest.load(adUnitId, listener::onAdLoaded, listener::onAdFailedToLoad);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(AdSize.toPixels(getContext(), adSize.width), adSize.getHeightInPixels(getContext()));
    }
}

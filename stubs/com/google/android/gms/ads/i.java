package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK's banner view: it measures to its ad size and loads as f_2 says. */
public class i extends View {
    private c_2 listener;
    private String adUnitId;
    private g_2 adSize;

    public i(Context context) {
        super(context);
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void b(f_2 request) {
        f_2.load(adUnitId, listener::onAdLoaded, listener::onAdFailedToLoad);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(g_2.toPixels(getContext(), adSize.width), adSize.b(getContext()));
    }
}

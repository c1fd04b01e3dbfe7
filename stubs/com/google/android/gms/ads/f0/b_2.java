package com.google.android.gms.ads.f0;

import com.google.android.gms.ads.m;

/** Stand-in for the ad SDK's interstitial load callback: a(error) failed, b(ad) loaded. */
public abstract class b_2 {

    public void a(m loadAdError) {
    }

    public void b(a interstitialAd) {
    }
}

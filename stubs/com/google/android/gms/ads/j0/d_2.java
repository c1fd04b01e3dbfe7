package com.google.android.gms.ads.j0;

import com.google.android.gms.ads.m;

/** Stand-in for the ad SDK's rewarded ad load callback: a(error) failed, b(ad) loaded. */
public abstract class d_2 {

    public void a(m loadAdError) {
    }

    public void b(c_2 rewardedAd) {
    }
}

package com.google.android.gms.ads;

import com.google.android.gms.ads.j0.b_2;

/** Stand-in for the ad SDK's listener of an earned reward. */
public interface q {
    void a(b_2 rewardItem);
}

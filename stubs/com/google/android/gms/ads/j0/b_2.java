package com.google.android.gms.ads.j0;

/** Stand-in for the ad SDK's reward item. */
public class b_2 {
}

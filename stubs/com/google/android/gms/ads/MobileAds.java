package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ad SDK's entry point: initialising only logs, as there is no ad network here. */
public class MobileAds {

    /**
     * The listener is never called here; the real SDK calls it once initialisation completes.
     */
    public static void initialize(Context context, Object onInitialised) {
        Log.i("MobileAds", "initialised for " + context.getPackageName());
    }
}

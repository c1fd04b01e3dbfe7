package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for the ad SDK's ad size, in dp. c(context, width) gives the anchored adaptive banner
 * for that width: width * 50 / 320 high, held between 50 dp and the smaller of 90 dp and 15% of the
 * screen's height.
 */
public class g_2 {
    final int width;
    final int height;

    g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static g_2 c(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int most = Math.min(90, (int) (metrics.heightPixels / metrics.density * 0.15f));
        return new g_2(width, Math.max(50, Math.min(most, width * 50 / 320)));
    }

    public int b(Context context) {
        return toPixels(context, height);
    }

    static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

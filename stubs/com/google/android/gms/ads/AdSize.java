package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for the ad SDK's ad size, in dp. getCurrentOrientationAnchoredAdaptiveBannerAdSize(
 * context, width) gives the anchored adaptive banner for that width: width * 50 / 320 high, held
 * between 50 dp and the smaller of 90 dp and 15% of the screen's height.
 */
public class AdSize {
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int most = Math.min(90, (int) (metrics.heightPixels / metrics.density * 0.15f));
        return new AdSize(width, Math.max(50, Math.min(most, width * 50 / 320)));
    }

    public int getHeightInPixels(Context context) {
        return toPixels(context, height);
    }

    static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

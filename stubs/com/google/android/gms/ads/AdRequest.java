package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Stand-in for the ad SDK's ad request, built by new AdRequest.Builder(). There is no ad network
 * here, so the request carries nothing: a load answers later on the main thread, loaded, or failed
 * when the ad unit ID is empty.
 */
public class AdRequest {

    public static void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty())
                failed.accept(new LoadAdError("no ad unit ID"));
            else
                loaded.run();
        });
    }

    public static class Builder {

        /**
         * Extras are dropped here; the real builder adds them to the request.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the ad SDK's ad request, built by new f_2.a(). There is no ad network here: a load
 * answers later on the main thread, loaded, or failed when the ad unit ID is empty.
 */
public class f_2 {
    final Map<Class<?>, Bundle> adapterExtras;

    f_2(Map<Class<?>, Bundle> adapterExtras) {
        this.adapterExtras = adapterExtras;
    }

    public static void load(String adUnitId, Runnable loaded, Consumer<m> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty())
                failed.accept(new m("no ad unit ID"));
            else
                loaded.run();
        });
    }

    public static class a {
        private final Map<Class<?>, Bundle> adapterExtras = new HashMap<>();

        public a b(Class<?> adapter, Bundle extras) {
            adapterExtras.put(adapter, extras);
            return this;
        }

        public f_2 c() {
            return new f_2(adapterExtras);
        }
    }
}

package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

/** Stand-in for Firebase Analytics: a logged event goes to the Android log, name and parameters. */
public class FirebaseAnalytics {

    /**
     * A new object per call here; the real one is a singleton.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder event = new StringBuilder(name);
        for (String key : new TreeSet<>(params.keySet()))
            event.append(' ').append(key).append('=').append(params.get(key));
        Log.i("FirebaseAnalytics", event.toString());
    }
}

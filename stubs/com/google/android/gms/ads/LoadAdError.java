package com.google.android.gms.ads;

/** Stand-in for the ad SDK's load error; getMessage() is its message. */
public class LoadAdError extends AdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

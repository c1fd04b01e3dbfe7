package com.google.android.gms.ads;

/** Stand-in for the ad SDK's load error; c() is its message. */
public class m extends a {
    private final String message;

    public m(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}

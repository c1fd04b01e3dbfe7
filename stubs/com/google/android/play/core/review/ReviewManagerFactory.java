package com.google.android.play.core.review;

import android.content.Context;

/** Stand-in for the Play in-app review service's factory: create(context) gives the review manager. */
public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager(context);
    }
}

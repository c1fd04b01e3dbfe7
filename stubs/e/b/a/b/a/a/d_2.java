package e.b.a.b.a.a;

import android.content.Context;

/** Stand-in for the Play in-app review service's factory: a(context) gives the review manager. */
public class d_2 {

    public static c_2 a(Context context) {
        return new c_2(context);
    }
}

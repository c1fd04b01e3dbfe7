package e.b.a.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import e.b.a.a.f.i;

/**
 * Stand-in for the Play in-app review manager. b() requests the review info, which only the Play
 * Store app can give: without it the request fails. a(activity, info) launches the flow.
 */
public class c_2 {
    private final Context context;

    c_2(Context context) {
        this.context = context;
    }

    public i<b_2> b() {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return new i<>(true, new b_2());
        } catch (PackageManager.NameNotFoundException e) {
            return new i<>(false, null);
        }
    }

    public i<Void> a(Activity activity, b_2 reviewInfo) {
        return new i<>(true, null);
    }
}

package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.Launcher.launch;
import static org.cocos2dx.javascript.Launcher.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The ad jobs, started as the game starts them: AppActivity, then ADManager's static methods. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static View banner(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void startAddsAndLoadsTheBannerAndPreloadsTheRewardedVideo() {
        View banner = banner(launch());

        assertTrue(banner instanceof com.google.android.gms.ads.i);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(List.of("cc[\"SDKManager\"].onBannerSuccess()", "cc[\"SDKManager\"].onRewardVideoSuccess()"),
                logs("evalString"));
        assertEquals(List.of("select_content content_type=game_client"), logs("FirebaseAnalytics"));
    }
}

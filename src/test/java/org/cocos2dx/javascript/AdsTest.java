/*
 * Checks ADManager's ad calls against the ad SDK stubs, where every load answers through the main
 * looper and a show runs its callbacks at once. Results are read from two logs: the scripts
 * ADManager hands to the engine bridge, under "evalString", and ADManager's own lines under per-ad
 * tags. The expected lists fix the exact order of those lines, so adding, dropping or moving a log
 * call in ADManager breaks these tests.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.Launcher.idle;
import static org.cocos2dx.javascript.Launcher.launch;
import static org.cocos2dx.javascript.Launcher.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The ad jobs, started as the game starts them: AppActivity, then ADManager's static methods. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Scripts the evalString stub logs; after launch the banner and rewarded video successes
     * appear in that order once their posted loads have run.
     */
    private static final String BANNER = "cc[\"SDKManager\"].onBannerSuccess()";
    private static final String INTERSTITIAL = "cc[\"SDKManager\"].onInterstitialSuccess()";
    private static final String REWARD_VIDEO = "cc[\"SDKManager\"].onRewardVideoSuccess()";

    /**
     * Takes the last child of the content frame, so it relies on the banner being the view added
     * most recently to the activity.
     */
    private static View banner(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void startAddsAndLoadsTheBannerAndPreloadsTheRewardedVideo() {
        View banner = banner(launch());

        assertTrue(banner instanceof com.google.android.gms.ads.AdView);
        // The banner must sit at the bottom, centred across the width.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(List.of(BANNER, REWARD_VIDEO), logs("evalString"));
        assertEquals(List.of("select_content content_type=game_client"), logs("FirebaseAnalytics"));
    }

    @Test
    public void bannerHidesAndShows() {
        View banner = banner(launch());

        ADManager.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        ADManager.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void bannerHeightIsTheAdaptiveBannersForTheScreenWidth() {
        launch();
        // 360 dp wide: 360 * 50 / 320 = 56 dp high, 168 pixels at density 3
        assertEquals(168, ADManager.getBannerHeight());
    }

    @Test
    public void interstitialLoadsShowsOnceThenLoadsAgain() {
        launch();

        ADManager.addAdmobInterstitial();
        // idle() runs the posted load so that an interstitial exists before the first show.
        idle();
        // Two shows in a row: the expected lines hold one shown, impression and dismissed
        // sequence, then a fresh load and success, with onInterstitialSuccess evaluated twice.
        ADManager.showAdmobInterstitial();
        ADManager.showAdmobInterstitial();
        idle();
        assertEquals(List.of("Admob Interstitial load", "Admob Interstitial Success", "The ad was shown.",
                "The ad was impression.", "The ad was dismissed.", "Admob Interstitial show",
                "Admob Interstitial load", "Admob Interstitial Success"), logs("java_Ads_interstitial"));
        assertEquals(List.of(BANNER, REWARD_VIDEO, INTERSTITIAL, INTERSTITIAL), logs("evalString"));
    }

    @Test
    public void anExpiredInterstitialFailsToShowAndTheNextShowLoadsAgain() {
        launch();

        ADManager.addAdmobInterstitial();
        idle();
        // Two hours of main-looper time pass the stubs' one-hour expiry, so the loaded
        // interstitial fails to show instead of displaying; the expected lines then hold a new
        // load and success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        ADManager.showAdmobInterstitial();
        ADManager.showAdmobInterstitial();
        idle();
        assertEquals(List.of("Admob Interstitial load", "Admob Interstitial Success", "The ad failed to show.",
                "Admob Interstitial show", "Admob Interstitial load", "Admob Interstitial Success"),
                logs("java_Ads_interstitial"));
    }

    @Test
    public void rewardedVideoTellsWhetherTheRewardWasEarnedAndLoadsTheNext() {
        launch();

        ADManager.showRewardVideo();
        idle();
        // Static flag on the RewardedAd stub that skips the earned reward; it is reset in finally
        // so a failure here does not leak it into other tests.
        com.google.android.gms.ads.rewarded.RewardedAd.closedEarly = true;
        try {
            ADManager.showRewardVideo();
            idle();
        } finally {
            com.google.android.gms.ads.rewarded.RewardedAd.closedEarly = false;
        }
        // The first show ends in onRewardVideoCloseComplete and the early close in
        // onRewardVideoClose, each followed by a new successful load; this explicit add gives the
        // last success line.
        ADManager.addRewardVideo();
        idle();
        assertEquals(List.of(BANNER, REWARD_VIDEO, "cc[\"SDKManager\"].onRewardVideoCloseComplete()", REWARD_VIDEO,
                "cc[\"SDKManager\"].onRewardVideoClose()", REWARD_VIDEO, REWARD_VIDEO), logs("evalString"));
    }

    @Test
    public void anExpiredRewardedVideoClosesWithoutTheRewardAndLoadsTheNext() {
        launch();

        // The preloaded rewarded ad is now over an hour old, so showing fails and the game gets
        // onRewardVideoClose with no reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        ADManager.showRewardVideo();
        idle();
        assertEquals(List.of(BANNER, REWARD_VIDEO, "cc[\"SDKManager\"].onRewardVideoClose()", REWARD_VIDEO),
                logs("evalString"));
    }

    @Test
    public void rewardedVideoWithoutAnAdUnitFailsAndShowLoadsAgain() {
        String adUnitId = ADConfig.ad_admob_rewardVideoID;
        // An empty ad unit ID makes the AdRequest stub fail every load; the static field is
        // restored in finally so later tests load normally.
        ADConfig.ad_admob_rewardVideoID = "";
        try {
            launch();
            ADManager.showRewardVideo();
            idle();
        } finally {
            ADConfig.ad_admob_rewardVideoID = adUnitId;
        }
        // One load and failure at launch, then the show finds no ad and loads again, failing the
        // same way.
        assertEquals(List.of("Admob RewardedVideo load", "Admob RewardedVideo Fail", "Admob RewardedVideo load",
                "Admob RewardedVideo Fail"), logs("java_Ads_rewardvideo"));
    }

    @Test
    public void nativeAndChartboostCallsDoNothing() {
        Activity activity = launch();

        // These calls must leave no trace: no scripts beyond the launch pair and no started
        // activity.
        ADManager.showNative();
        ADManager.closeNative();
        ADManager.showCBInterstitial();
        idle();
        assertEquals(List.of(BANNER, REWARD_VIDEO), logs("evalString"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

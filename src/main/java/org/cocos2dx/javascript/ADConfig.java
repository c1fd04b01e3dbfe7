/*
 * Holds the three AdMob ad unit IDs that the banner, interstitial and rewarded video classes read
 * when they build their load requests.
 */
package org.cocos2dx.javascript;

public class ADConfig {
    //广告牌
    public static String ad_admob_bannerID =  "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    //插屏
    public static String ad_admob_interstitialID =   "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    //激励视频
    public static String ad_admob_rewardVideoID =  "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ";

}

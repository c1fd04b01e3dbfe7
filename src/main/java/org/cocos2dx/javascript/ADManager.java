/*
 * Gathers, as static methods, the ad, sharing, store, review, locale and Firebase analytics calls
 * used by the game. setActivity must run first: it stores the activity, starts the Mobile Ads SDK,
 * creates the banner, interstitial and rewarded video helpers (the banner and rewarded video begin
 * loading at once) and logs an opening analytics event. The static methods then read the shared
 * activity and helper fields; those that touch views or ad objects post their work to the UI
 * thread with runOnUiThread, while results reach script through the helpers' GL-thread callbacks.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.FileNotFoundException;
import java.util.Locale;

public class ADManager {
	/**
	 * Set only by setActivity and read by most static methods below, so they cannot run before an
	 * instance's setActivity.
	 */
	private static Activity		  _activity 	= null;
    /**
     * Helpers created in setActivity and reached by the static ad methods; they stay null until
     * then.
     */
    public static ADBannerView    _banner       = null;
    public static ADInterstialView _interstitial = null;
    public static ADRewardVideoView _rewardvideo = null;

	public void setActivity(Activity activity) {
		 _activity 	= activity;
        // A null listener starts SDK initialisation without a completion callback, and the loads
        // below are issued right after.
        MobileAds.initialize(activity, null);


        // The banner's setActivity adds it to the layout and starts its load during this call.
        _banner = new ADBannerView();
        _banner.setActivity(activity);

        // The interstitial helper only stores the activity here; its first load waits for
        // addAdmobInterstitial or showAdmobInterstitial.
        _interstitial = new ADInterstialView();
        _interstitial.setActivity(activity);

        _rewardvideo = new ADRewardVideoView();
        _rewardvideo.setActivity(activity);


        initFirebase();
	}



	/**
	 * Opens the system chooser for a plain-text message that links to this app's store page, built
	 * from the package name.
	 */
	public static void sendEmailPrintScreen(String path){

		String packageName = _activity.getPackageName();

		Intent intent=new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_SUBJECT, "E-mail");
		intent.putExtra(Intent.EXTRA_TEXT,"Here is the free app for you!" + "https://play.google.com/store/apps/details?id=" + packageName);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setType("text/plain");
		Intent chooser = Intent.createChooser(intent, "E-mail");
		_activity.startActivity(chooser);
	}

	/**
	 * Last picture location: getSDPictures sets it to a file path, while savePrintScreen replaces
	 * it with the string insertImage returns.
	 */
	static String _pic_url;
	public static void savePrintScreen(String path) {
        Log.i("java_", "savePrintScreen---"+path);
        try {

            // If the file is missing, nothing is saved, _pic_url keeps its old value, and no
            // dialog is shown.
            _pic_url = MediaStore.Images.Media.insertImage(_activity.getContentResolver(), path, "supermodelgrowthdiary", "save");
           
        } catch (FileNotFoundException e) {
            return;
        }

       // The dialog is built on the UI thread, so it is posted there after the image has been
       // inserted.
       _activity.runOnUiThread(new Runnable() {
           @Override
           public void run() {

               new AlertDialog.Builder(_activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                       .setTitle("Success！")
                       .setMessage("The picture has been saved to your Photo Album!")
                       .setPositiveButton("Yes", null)
                       .show();
           }
       });
    }

    public static String getSDPictures() {
       // Builds the path inside the app-specific external files directory, as that directory
       // followed by /supermodelgrowthdiary.png.
       _pic_url = _activity.getExternalFilesDir(null) + "/supermodelgrowthdiary.png";
        Log.i("java_", "getSDPictures---"+_pic_url);
       return _pic_url;
    }

    public static void onOpenOther(String url) {
        Log.i("java_", "onOpenOther---"+url);
        try {
            Uri uri = Uri.parse(url);
           
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Restricting the intent to the Play Store app means a device without it throws
            // ActivityNotFoundException, which is caught and only logged.
            intent.setPackage("com.android.vending");
            _activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Log.i("common", "store no found!");
        }
    }

    public static void onMore() {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Same store-only routing as onOpenOther, pointed at a fixed developer page.
            intent.setPackage("com.android.vending");
            _activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Log.i("common", "store no found!");
        }
    }


    public static void showCommon() {
        Log.i("java_", "showCommon");
        // The dialog is built on the UI thread; Rate it now calls onCommon, and the negative
        // button only dismisses.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                new AlertDialog.Builder(_activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                        .setTitle("Rate this APP")
                        .setMessage("Please rate our app if you like it !")
                        .setPositiveButton("Rate it now", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onCommon();

                            }
                        })
                        .setNegativeButton("No now", null)
                        .show();
            }
        });
    }

    public static void onYinSiZhengCe() {
        Log.i("java_", "onYinSiZhengCe");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No package is set here, so the system picks the handler for the VIEW intent.
                Intent intent=new Intent();
                intent.setData(Uri.parse("https://privacy.example/policy"));
                intent.setAction("android.intent.action.VIEW");
                _activity.startActivity(intent);
            }
        });
    }

    public static void onCommon() {
        Log.i("java_", "onCommon");
        try {
           // The market scheme with this app's own package name opens this app's listing in the
           // store.
           Uri uri = Uri.parse("market://details?id=" + _activity.getPackageName());
           
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            _activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Log.i("common", "store no found!");
        }
    }
    public static void showNative() {
        
    }

    public static void closeNative() {
        

    }
    public static void addAdmobInterstitial() {
        //切换线程到主线程
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               
                // Runs on the UI thread; addAdmob loads only when no interstitial is held.
                _interstitial.addAdmob();
            }
        });
    }

    public static void showAdmobInterstitial() {
        Log.i("java_", "showAdmobInterstitial");
        //切换线程到主线程
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                _interstitial.showAdmob();

            }
        });
    }
    public static void showCBInterstitial() {

    }

    public static void showReview() {
        Log.i("java_", "showReview");

        ReviewManager manager = ReviewManagerFactory.create(_activity);

        Task<ReviewInfo> request = manager.requestReviewFlow();

        // The review flow is two asynchronous steps, first a ReviewInfo request and then a launch
        // with it; a failed request only logs.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.i("show_review", "show Review Success");
                ReviewInfo reviewInfo = task.getResult();

                Task<Void> result = manager.launchReviewFlow(_activity, reviewInfo);

                // This listener is added without checking the task's success, so it logs on any
                // completion.
                result.addOnCompleteListener(flowTask -> {
                    Log.i("show_review", "show Review submit Success");
                });
            }
            else{
                Log.i("show_review", "show Review Fail");
            }
        });
    }

    public static void addRewardVideo() {
        Log.i("java_", "addRewardVideo");
        //切换线程到主线程
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Loads a new rewarded ad even if one is already held, replacing it when the load
                // finishes.
                _rewardvideo.loaderAdmob();
            }
        });

    }
    public static void showRewardVideo() {
        Log.i("java_", "showRewardVideo");
        //切换线程到主线程
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // With no ad ready this only starts a load; script then hears of it through
                // onRewardVideoSuccess.
                _rewardvideo.showRewardVideo();
            }
        });
    }

    public static void showBanner() {
        Log.i("java_", "showBanner");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // Banner visibility changes a view, so it is applied on the UI thread.
                _banner.setVisible(true);
            }
        });
    }
    public static void hideBanner() {
        Log.i("java_", "hideBanner");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                _banner.setVisible(false);
            }
        });
    }

    public static int getBannerHeight() {
        // Recomputes the adaptive size from the current screen width instead of reading the loaded
        // view, then converts its dp height to pixels for this activity.
        int height = ADBannerView.getAdSize().getHeightInPixels(_activity);
        Log.i("java_", "getBannerHeight---" + height);
        return height;
    }

    public static String getCountry() {
        // Returns the default locale's region code, e.g. US for an en-US locale.
        String country = Locale.getDefault().getCountry();
        Log.i("java_", "getCountry---"+country);
        return country;
    }

    public static String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        Log.i("java_", "getLanguage---" + language);
        return language;
    }

    public static void addFirebaseLevel(int level){
        Log.i("java_", "addFirebaseLevel---" + level);
        FirebaseAnalytics	fa 			= FirebaseAnalytics.getInstance(_activity);
        Bundle params = new Bundle();
        params.putString("character", "character");
        // Logs a level_up event with the level as a long and a fixed character value.
        params.putLong("level", level);
        fa.logEvent("level_up", params);
    }

    public static void addFirebaseInfo(String text){
        Log.i("java_", "addFirebaseInfo---" + text);
        FirebaseAnalytics	fa 			= FirebaseAnalytics.getInstance(_activity);
        Bundle params = new Bundle();
        params.putString("character", "character");
        // The text is both the event name and the parameter key, with value 1; e.g. tutorial_done
        // logs event tutorial_done carrying tutorial_done=1.
        params.putLong(text, 1);
        fa.logEvent(text, params);

    }

    private void initFirebase(){
        // Called from setActivity after _activity is assigned, logging one select_content event
        // with content_type game_client.
        FirebaseAnalytics	fa 			= FirebaseAnalytics.getInstance(_activity);
        Bundle params = new Bundle();
        params.putString("content_type", "game_client");
        fa.logEvent("select_content", params);
    }
}

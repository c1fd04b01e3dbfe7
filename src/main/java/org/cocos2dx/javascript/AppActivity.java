package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity that Android launches. It hands itself to ADManager, which the game's scripts then
 * call by name.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws SuperNotCalledException when onCreate skips the super call.
        super.onCreate(savedInstanceState);
        // The banner and the rewarded video preload, which AdsTest sees right after launch, start
        // from here.
        new ADManager().setActivity(this);
    }
}

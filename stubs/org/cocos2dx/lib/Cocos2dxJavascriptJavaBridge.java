package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the Cocos2d-x engine's script bridge: it logs the script that it would evaluate. */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("evalString", script);
    }
}

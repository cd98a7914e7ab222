// Stand-in for the Cocos engine's Java-to-JS bridge: there is no JS engine behind it, so each
// script that would reach the game's JS is logged under this class's name instead.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}

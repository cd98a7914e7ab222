package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * The lifecycle calls that the game's Application and AppActivity hand on to each SDK bridge.
 */
public interface Sdk_bridge {
    /**
     * Called from AppApplication before any activity call.
     */
    void application_onCreate(Application app);

    void activity_onCreate(Activity acti, Bundle savedInstanceState);

    void activity_onStart(Activity acti);

    void activity_onStop(Activity acti);

    void activity_onResume(Activity acti);

    void activity_onPause(Activity acti);

    void activity_onRestart(Activity acti);

    void activity_onDestroy(Activity acti);

    /**
     * Gets every result of AppActivity, whatever its request code.
     */
    void onActivityResult(Activity acti, int requestCode, int resultCode, Intent data);
}

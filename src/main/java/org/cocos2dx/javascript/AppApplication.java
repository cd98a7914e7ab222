package org.cocos2dx.javascript;

import android.app.Application;

/**
 * The game's Application: hands itself to every SDK bridge before any activity starts.
 */
public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so bridges get the Application before
        // activity_onCreate.
        for (Sdk_bridge bridge : AppActivity.bridges()) {
            bridge.application_onCreate(this);
        }
    }
}

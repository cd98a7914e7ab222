/*
 * Game activity that passes each lifecycle call, and each activity result, to the Ad_gromore and
 * AliModule bridges after its own super call. bridges() builds a new array each time but fills it
 * with the same singleton instances. AppApplication and this activity therefore reach the same two
 * objects, always in that order.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity: forwards each of its lifecycle calls to every SDK bridge.
 */
public class AppActivity extends Cocos2dxActivity {
    static Sdk_bridge[] bridges() {
        return new Sdk_bridge[] {Ad_gromore.get_instance(), AliModule.get_instance()};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (Sdk_bridge bridge : bridges()) {
            // Called after super.onCreate, so the bridges receive an activity that Cocos has
            // already set up; GameActivityTest expects Ad_gromore to hold this activity
            // afterwards.
            bridge.activity_onCreate(this, savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (Sdk_bridge bridge : bridges()) {
            bridge.activity_onStart(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (Sdk_bridge bridge : bridges()) {
            bridge.activity_onRestart(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Sdk_bridge bridge : bridges()) {
            bridge.activity_onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (Sdk_bridge bridge : bridges()) {
            bridge.activity_onPause(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (Sdk_bridge bridge : bridges()) {
            bridge.activity_onStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Sdk_bridge bridge : bridges()) {
            bridge.activity_onDestroy(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Sdk_bridge bridge : bridges()) {
            // Every bridge gets each result with its request code unchanged; telling which results
            // are its own is left to the bridge.
            bridge.onActivityResult(this, requestCode, resultCode, data);
        }
    }
}

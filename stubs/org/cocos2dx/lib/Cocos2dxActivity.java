// Stand-in for the Cocos engine's Cocos2dxActivity: no GL surface and no JS engine. The engine
// itself is not rebuilt; this only lets the game shell's Java side run.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    /** With no GL thread here, the runnable runs at once on the calling thread. */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}

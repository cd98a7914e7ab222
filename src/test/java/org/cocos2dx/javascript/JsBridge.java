package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** Reads what reached the game's JS: the Cocos stand-in logs each evaluated script. */
final class JsBridge {
    private JsBridge() {
    }

    static List<String> scripts() {
        // Idles the main looper first, so scripts posted to it are logged before reading.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** For answers sent from another thread: waits up to 5 s for that many scripts. */
    static List<String> awaitScripts(int count) throws InterruptedException {
        // 500 turns of 10 ms is 5 s; after that, returns what there is even if fewer.
        for (int i = 0; i < 500 && scripts().size() < count; i++) {
            Thread.sleep(10);
        }
        return scripts();
    }
}

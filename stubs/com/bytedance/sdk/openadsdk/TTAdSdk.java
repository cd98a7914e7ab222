// Stand-in for the GroMore (Pangle) ad SDK's entry point: an ad service is not rebuilt here. It
// keeps the config from init, and start succeeds only after init; ads are placeholders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static Context context;
    private static TTAdConfig config;
    private static boolean started;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.context = context == null ? null : context.getApplicationContext();
        TTAdSdk.config = config;
        started = false;
    }

    public static void start(Callback callback) {
        if (context == null || config == null) {
            callback.fail(4000, "TTAdSdk.start before TTAdSdk.init");
            return;
        }
        started = true;
        callback.success();
    }

    /** A new Application is a new process, which the SDK must be started in again. */
    static boolean isStartedFor(Context other) {
        return started && other.getApplicationContext() == context;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}

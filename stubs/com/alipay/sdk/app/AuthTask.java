// Stand-in for the Alipay SDK's authorization task: sign-in is not rebuilt here. Every request
// answers cancelled (resultStatus 6001, not authorized), unless a test's own call to
// setNextResult has set the one answer that the next request gets.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    private static final NextResult next = new NextResult();

    public AuthTask(Activity activity) {
    }

    public static void setNextResult(Map<String, String> result) {
        next.set(result);
    }

    /**
     * Ignores authInfo, unlike the real SDK.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return next.take();
    }
}

// Stand-in for the Alipay SDK's payment task: billing is not rebuilt here. With no Alipay and no
// network, every payment answers cancelled (resultStatus 6001, unpaid), unless a test's own call
// to setNextResult has set the one answer that the next payment gets.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {
    private static final NextResult next = new NextResult();

    public PayTask(Activity activity) {
    }

    public static void setNextResult(Map<String, String> result) {
        next.set(result);
    }

    /**
     * Ignores orderInfo, unlike the real SDK.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return next.take();
    }
}

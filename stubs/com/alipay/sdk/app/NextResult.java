// Part of the Alipay stand-in: the one answer that a test's own call has set for the next request
// of a task; without it the answer is cancelled (resultStatus 6001).
package com.alipay.sdk.app;

import java.util.Collections;
import java.util.Map;

final class NextResult {
    private Map<String, String> result;

    synchronized void set(Map<String, String> result) {
        this.result = result;
    }

    synchronized Map<String, String> take() {
        Map<String, String> taken = result;
        result = null;
        return taken != null ? taken : Collections.singletonMap("resultStatus", "6001");
    }
}

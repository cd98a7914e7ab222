// Stand-in for the GroMore ad SDK's banner (express) ad; PlaceholderAd implements it.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void destroy();
}

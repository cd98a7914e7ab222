// Stand-in for the GroMore ad SDK's ad loader: no network; before TTAdSdk.start a load reports an
// error, after it every slot gets a PlaceholderAd.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener extends CommonListener {
        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private boolean ready(CommonListener listener) {
        if (TTAdSdk.isStartedFor(context)) {
            return true;
        }
        listener.onError(4001, "广告SDK未启动");
        return false;
    }

    /**
     * The listener is called before the load returns and the slot is ignored; the real SDK fetches
     * ads over the network and calls back later.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (ready(listener)) {
            listener.onRewardVideoAdLoad(new PlaceholderAd(context));
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (ready(listener)) {
            listener.onFullScreenVideoAdLoad(new PlaceholderAd(context));
        }
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (ready(listener)) {
            listener.onNativeExpressAdLoad(Collections.<TTNativeExpressAd>singletonList(new PlaceholderAd(context)));
        }
    }

    /**
     * The timeout is ignored here, unlike the real SDK, which gives up on a splash load after it.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (ready(listener)) {
            listener.onSplashAdLoad(new PlaceholderAd(context));
        }
    }
}

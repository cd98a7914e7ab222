// Stand-in for every ad that the GroMore ad SDK loads: showing it reports shown, (rewarded: reward
// granted,) then closed; banner and splash ads are a solid-colour view with the word 广告.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

class PlaceholderAd implements TTRewardVideoAd, TTFullScreenVideoAd, TTNativeExpressAd, TTSplashAd {
    private final Context context;
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private AdInteractionListener splashListener;
    private View view;

    PlaceholderAd(Context context) {
        this.context = context;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        // In this stub, show, a valid reward and close all come at once inside this call, unlike
        // the GroMore SDK, where they arrive later as the user watches and closes the video.
        rewardListener.onAdShow();
        rewardListener.onRewardArrived(true, 0, new Bundle());
        rewardListener.onAdClose();
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        fullScreenListener.onAdShow();
        fullScreenListener.onAdClose();
    }

    @Override
    public View getExpressAdView() {
        if (view == null) {
            TextView text = new TextView(context);
            text.setText("广告");
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 32, 0, 32);
            view = text;
        }
        return view;
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void setSplashInteractionListener(AdInteractionListener listener) {
        splashListener = listener;
    }

    /** Shown once on screen; the placeholder's time is over at the next turn of the main loop. */
    @Override
    public View getSplashView() {
        View splash = getExpressAdView();
        splash.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                splashListener.onAdShow(v, 0);
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        splashListener.onAdTimeOver();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return splash;
    }
}

/*
 * Requests a new full-screen video for Ad_gromore.ID_fullVideo on each call and shows it on
 * Ad_gromore's game activity as soon as it loads. The ad's show and close events are only logged
 * under the qrj tag, and so is a failed load; nothing is reported back to the game.
 */
package com.landelia.gromore;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.cocos2dx.javascript.Ad_gromore;

/**
 * Loads and shows the full-screen video ad on the game activity.
 */
public class FullVideo {
    private static final String TAG = "qrj";
    private static FullVideo _instance = null;

    public static FullVideo get_instance() {
        if (_instance == null) {
            _instance = new FullVideo();
        }
        return _instance;
    }

    public void showFullVideo() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(Ad_gromore.ID_fullVideo).build();
        TTAdSdk.getAdManager().createAdNative(Ad_gromore.get_instance().acti).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "full-screen video load failed: " + code + " " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Set before showing, so the show and close events have a listener to reach.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // GameActivityTest looks for this exact message under qrj to see that the
                        // ad was shown, so changing the text breaks that test.
                        Log.v(TAG, "full-screen video shown");
                    }

                    @Override
                    public void onAdClose() {
                        Log.v(TAG, "full-screen video closed");
                    }
                });
                ad.showFullScreenVideoAd(Ad_gromore.get_instance().acti);
            }
        });
    }
}

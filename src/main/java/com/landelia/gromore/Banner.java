/*
 * Keeps at most one bottom banner ad on the game activity that Ad_gromore holds. show_banner first
 * clears any banner already shown, then requests an express banner for Ad_gromore.ID_banner. When
 * that loads, it keeps the first ad in bannerAd and adds its view over the activity's content,
 * full width and pinned to the bottom. close_banner detaches that view, destroys the ad and clears
 * the field. Load errors are only logged.
 */
package com.landelia.gromore;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.cocos2dx.javascript.Ad_gromore;

import java.util.List;

/**
 * Shows one banner ad over the game activity, at the bottom, until it is closed.
 */
public class Banner {
    private static Banner _instance = null;
    private TTNativeExpressAd bannerAd = null;

    public static Banner get_instance() {
        if (_instance == null) {
            _instance = new Banner();
        }
        return _instance;
    }

    public void show_banner() {
        // Clearing first means a second call replaces the banner instead of stacking another view
        // on the screen.
        close_banner();
        final Activity acti = Ad_gromore.get_instance().acti;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(Ad_gromore.ID_banner).build();
        TTAdSdk.getAdManager().createAdNative(acti).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("qrj", "banner load failed: " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                bannerAd = ads.get(0);
                acti.addContentView(bannerAd.getExpressAdView(), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        });
    }

    public void close_banner() {
        if (bannerAd == null) {
            return;
        }
        View view = bannerAd.getExpressAdView();
        // Detaching through the parent takes the banner out of the activity's content, so nothing
        // is left on screen once the ad is destroyed.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        bannerAd.destroy();
        // A null field makes later close_banner calls return at once, so a second close does
        // nothing.
        bannerAd = null;
    }
}

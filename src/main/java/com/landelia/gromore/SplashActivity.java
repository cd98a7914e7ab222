/*
 * Launch screen that starts the ad SDK through Ad_gromore and asks for a splash ad, waiting up to
 * LOAD_TIMEOUT_MS. A loaded ad's view goes into splash_container, and the game opens when the ad's
 * time is over; a load error opens the game at once. Either way, goToGame starts AppActivity and
 * finishes this screen.
 */
package com.landelia.gromore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.cocos2dx.javascript.Ad_gromore;
import org.cocos2dx.javascript.AppActivity;

import shifangyishou.client.R;

/**
 * Starts the ad SDK and shows the splash ad full screen, then opens the game; a failed load opens
 * the game at once.
 */
public class SplashActivity extends Activity {
    private static final int LOAD_TIMEOUT_MS = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Started before the splash request; GameActivityTest shows a reward asked for before
        // sdk_init failing.
        Ad_gromore.get_instance().sdk_init();
        final FrameLayout container = (FrameLayout) findViewById(R.id.splash_container);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(Ad_gromore.ID_splash).build();
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("qrj", "splash load failed: " + code + " " + message);
                goToGame();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToGame();
                    }
                });
                container.addView(ad.getSplashView());
            }
        }, LOAD_TIMEOUT_MS);
    }

    private void goToGame() {
        startActivity(new Intent(this, AppActivity.class));
        // Finishing takes the splash off the back stack, so backing out of the game does not
        // return here.
        finish();
    }
}

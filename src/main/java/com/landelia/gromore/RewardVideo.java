/*
 * Loads a rewarded video and shows it on Ad_gromore's game activity as soon as it loads, reporting
 * the outcome through Ad_gromore's static calls. A failed load sends its message with reward_info
 * and then calls reward_fail. Once the ad is shown, a listener made for that ad calls reward_succ
 * for the first valid reward and reward_fail on close when no reward came, so a closed ad reports
 * success or failure just once.
 */
package com.landelia.gromore;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.Ad_gromore;

/**
 * Loads and shows a rewarded video on the game activity; the outcome goes back to JS through
 * Ad_gromore.
 */
public class RewardVideo {
    private static RewardVideo _instance = null;

    public static RewardVideo get_instance() {
        if (_instance == null) {
            _instance = new RewardVideo();
        }
        return _instance;
    }

    public void showRewardAd() {
        // Uses the configured reward slot with an empty user ID and media extra.
        showRewardAd(Ad_gromore.ID_reward, "", "");
    }

    public void showRewardAd(String code, String userid, String extra) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(code).setUserID(userid).setMediaExtra(extra).build();
        TTAdSdk.getAdManager().createAdNative(Ad_gromore.get_instance().acti).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                Ad_gromore.reward_info(message);
                Ad_gromore.reward_fail();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    private boolean rewarded = false;

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Invalid rewards, and repeats after the first, are ignored, so
                        // reward_succ runs at most once per ad.
                        if (isRewardValid && !rewarded) {
                            rewarded = true;
                            Ad_gromore.reward_succ();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Closing after a reward sends nothing more, so the game never hears both
                        // outcomes for one ad.
                        if (!rewarded) {
                            Ad_gromore.reward_fail();
                        }
                    }
                });
                ad.showRewardVideoAd(Ad_gromore.get_instance().acti);
            }
        });
    }
}

/*
 * Connects the Cocos2d-x JavaScript layer to the TTAdSdk mediation ad SDK. A single lazily created
 * instance keeps the Application from application_onCreate and the most recent Activity from every
 * lifecycle callback. sdk_init initializes and starts the SDK with that stored Application, so
 * application_onCreate must run first. The static show and hide methods hop onto the UI thread of
 * the stored Activity and delegate to the RewardVideo, FullVideo and Banner singletons.
 * reward_succ, reward_fail and reward_info report back by evaluating script on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.landelia.gromore.Banner;
import com.landelia.gromore.FullVideo;
import com.landelia.gromore.RewardVideo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class Ad_gromore implements Sdk_bridge

{
    public final   static  String  ID_APP = "YOUR_GROMORE_APP_ID";
    public final   static  String  NAME_APP = "十方异兽";
    public  final  static   String  ID_reward = "";
    public  final  static   String  ID_fullVideo = "102982550";
    public  final  static   String  ID_splash = "102982359";

    public  final   static   String ID_banner="";

    static  String   TAG = "qrj";
    private static Ad_gromore _instance=null;
    /**
     * Static; set by application_onCreate and read by sdk_init, so it is still null if sdk_init
     * runs first.
     */
    public static Application app = null;
    /**
     * Overwritten by every lifecycle callback, including onStop and onDestroy, so it holds
     * whichever activity reported last. The static show methods dereference it, so at least one
     * callback must have run before they are called.
     */
    public Activity acti=null;


    /**
     * Created on first use; every static entry point goes through this instance.
     */
    public static  Ad_gromore get_instance()
    {
        if (_instance == null) {
            _instance = new Ad_gromore();

        }
        return _instance;
    }
    @Override
    public void application_onCreate(Application app) {
        Ad_gromore.app=app;
    }

    /**
     * Depends on the static app field, so application_onCreate must have been called before this.
     */
    public void sdk_init()
    {
       initMediationAdSdk(Ad_gromore.app);
    }

    @Override
    public void activity_onCreate(Activity acti, Bundle savedInstanceState) {
        this.acti=acti;
    }
    @Override
    public void activity_onStart(Activity acti) {
        this.acti=acti;

    }
    @Override
    public void activity_onStop(Activity acti) {
        this.acti=acti;
    }
    @Override
    public void activity_onResume(Activity acti) {
        this.acti=acti;
    }
    @Override
    public void activity_onPause(Activity acti) {
        this.acti=acti;
    }
    @Override
    public void activity_onRestart(Activity acti) {
        this.acti=acti;
    }
    @Override
    public void activity_onDestroy(Activity acti) {
        this.acti=acti;
    }
    @Override
    public void onActivityResult(Activity acti, int requestCode, int resultCode, Intent data){
        this.acti=acti;
    }


    /**
     * init registers the configuration, and start begins SDK startup and reports the outcome later
     * through the callback.
     */
    private void initMediationAdSdk(Context context) {
        //初始化sdk
        TTAdSdk.init(context, buildConfig(context));
        // Both callback bodies are empty, so a failed start leaves no trace here.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }
    private TTAdConfig buildConfig(Context context) {

        // The app id and name come from the constants above; the custom controller below decides
        // which device data the SDK may collect.
        return new TTAdConfig.Builder()
                .appId(Ad_gromore.ID_APP)
                .appName(Ad_gromore.NAME_APP)
                .useMediation(true)
                .debug(true)
                .themeStatus(0)
                .supportMultiProcess(true) //是否支持多进程，true支持
                .customController(getTTCustomController())
                .build();
    }
    /**
     * Every permission check returns true, and the mediation privacy config neither limits
     * personalized ads nor blocks programmatic recommendation.
     */
    private TTCustomController getTTCustomController() {
        return new TTCustomController() {
            //是否允许SDK主动使用地理位置信息
            @Override
            public boolean isCanUseLocation() {
                return true;
            }
            //是否允许SDK主动使用手机状态信息
            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }
            //是否允许SDK主动使用WiFi权限
            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            //是否允许SDK使用WRITE_EXTERNAL_STORAGE权限
            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            //是否允许SDK使用AndroidId
            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    //是否禁止gromore个性化广告
                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }

                    //是否禁止程序获取媒体的编程推荐应用列表
                    @Override
                    public boolean isProgrammaticRecommend() {
                        return false;
                    }
                };
            }
        };
    }


    /**
     * Variant without arguments: shows a reward ad through RewardVideo's own default call, on the
     * UI thread.
     */
    public static  void show_reward()
    {

        get_instance().acti.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                RewardVideo.get_instance().showRewardAd();

            }
        });

    }

    // 激励视频广告
    public static  void show_reward(final    String   json )
    {
        // Expects JSON text with string fields adSlot, userid and ip; the raw input is logged
        // first.
        Log.v(TAG, "++++++++++++++++++++++++++++++++++");
        Log.v(TAG,json);
        get_instance().acti.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // These stay empty if parsing fails. getString throws at the first missing key, so
                // JSON without userid still sets code but leaves userid and ip as "".
                String userid="";
                String code = "";
                String  ip="";
                try {
                    JSONObject jsonObject = new JSONObject(json);
                      code = jsonObject.getString("adSlot");
                       userid = jsonObject.getString("userid");
                      ip = jsonObject.getString("ip");
                    Log.v(TAG,"*********************** "+userid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 创建并放入key-value对
                try {
                    // The extra data sent to the ad carries ip, brand and model.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("ip",ip);
                    jsonObject.put("brand",Build.BRAND);
                    jsonObject.put("model",Build.MODEL);
                    // Produces text like {"ip":"…","brand":"…","model":"…"}, which is passed along
                    // with the slot code and user id.
                    String jsonString = jsonObject.toString();
                    Log.e(TAG,jsonString);
                    RewardVideo.get_instance().showRewardAd(code,userid,jsonString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    public static  void  show_fullvideo ()
    {
        get_instance().acti.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FullVideo.get_instance().showFullVideo();
            }
        });
    }

    public static  void  show_banner ( )
    {
        get_instance().acti.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Banner.get_instance().show_banner();


            }
        });

    }
    public static  void hide_banner ( )
    {
        get_instance().acti.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Banner.get_instance().close_banner();
            }
        });
    }

    /**
     * Script must run on the Cocos GL thread where the JS engine lives; the cast requires the
     * current Cocos context to be a Cocos2dxActivity.
     */
    public static  void runJsCode(final String script)
    {
        Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    // 转义后可安全放入JS单引号字符串
    static String escapeJs(String text)
    {
        // Null stays null, and string concatenation then turns it into the literal text null
        // inside reward_info.
        if (text == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again; a'b becomes a\'b, and a line break becomes \n.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public static  void   reward_succ()
    {
        // Calls window.reward_callback without checking it exists, so the JS side must define it
        // before an ad finishes.
        runJsCode("window.reward_callback(true)");
    }

    public static  void   reward_fail()
    {
        runJsCode("window.reward_callback(false)");
    }

    public static  void   reward_info(String info)
    {
        // The && guard makes this a no-op when window.reward_info is not defined.
        runJsCode("window.reward_info&&window.reward_info('"+escapeJs(info)+"')");
    }
}

/*
 * Connects Cocos2d-x script to the Alipay SDK for payment and account authorization. Static aliPay
 * and aliAuth go through the shared instance, which runs the blocking PayTask or AuthTask call on
 * a new thread. The result map is posted to a Handler created in activity_onCreate, parsed with
 * PayResult or AuthResult, and reported by evaluating a JavaScript callback on the GL thread.
 * activity_onCreate must therefore run before either call, since both the task's Activity and the
 * Handler come from it.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.landelia.ali.AuthResult;
import com.landelia.ali.PayResult;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AliModule  implements Sdk_bridge{
    /**
     * Most recent activity from the lifecycle callbacks; the pay and auth tasks are built with it.
     */
    private Activity acti=null;
    /**
     * Message codes that tell the handler which kind of result map has arrived.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    //支付宝开放平台分配给开发者的应用ID
    public static final String APPID = "";
    // 商户PID
    public static final String PID = "";
    // 商户私钥
    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "";

    // 支付宝账户登录授权业务：入参pid值
    public static final String TARGET_ID = "123456789";

    public static final String TAG = "qrj";

    private static   AliModule  _instance;
    private static Context app = null;
    public  static  AliModule  get_instance()
    {
        if(_instance==null)
        {
            _instance = new AliModule();
        }
        return _instance;
    }

    public  void application_onCreate(Application app)
    {
        AliModule.app = app;
    }

    public  void sdk_init()
    {

    }

    @Override
    public void activity_onCreate(Activity acti, Bundle savedInstanceState) {
        this.acti=acti;
        // The handler is rebuilt on every activity creation, so results go to the most recent one.
        init_Handler();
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
    public void onActivityResult(Activity acti,int requestCode,int resultCode,Intent data){
        this.acti=acti;
    }


    private Handler mHandler =null;
    void  init_Handler()
    {
          // The constructor without a Looper binds to the current thread's Looper, so
          // handleMessage runs on the thread that called activity_onCreate.
          mHandler = new Handler() {
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        // msg.obj is the Map returned by the task, cast without a type check.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            pay_callback(true,resultInfo);
                        } else {
                           // On failure the SDK's result info is dropped and a fixed text is
                           // passed to JS instead.
                           pay_callback(false,"支付失败");
                        }
                        break;
                    }
                    case SDK_AUTH_FLAG: {
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        String resultStatus = authResult.getResultStatus();
                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            // The auth code becomes the script argument; auth_callback escapes it.
                            auth_callback(true,authResult.getAuthCode());
                        } else {
                            // 其他状态值则为授权失败
                            auth_callback(false,"授权失败");
                        }
                        break;
                    }
                    default:
                        break;
                }
            };
        };
    }


    /**
     * 支付宝支付业务
     *
     * @param orderInfo
     */
    public void payV2(final String orderInfo) {

        // 构造PayTask 对象
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask blocks until the user finishes, so it runs on this worker thread; the
                // second argument true is the SDK's flag for showing its loading view.
                PayTask alipay = new PayTask(acti);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map to the handler's thread; mHandler is only set after
                // init_Handler has run.
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        // A new thread for each call, so concurrent calls each post their own result.
        payThread.start();
    }

    /**
     * 支付宝账户授权业务
     *
     * @param authInfo
     */
    public void authV2(final String authInfo) {

        // Same pattern as payV2, but the message is tagged SDK_AUTH_FLAG so the handler parses it
        // with AuthResult.
        final Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(acti);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Evaluates the script on the GL thread; the cast requires the current Cocos context to be a
     * Cocos2dxActivity.
     */
    public  void runJsCode(final String script)
    {
        Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
    //支付宝授权
    public static  void aliAuth(String authInfo )
    {
        Log.v(TAG,"********************************************");
        // Always goes through the shared instance, so it relies on the acti and mHandler set by
        // the lifecycle calls on that instance.
        get_instance().authV2(authInfo);
    }
    //支付宝支付
    public static  void aliPay(String code )
    {
        get_instance().payV2(code);
    }


    /**
     * Builds AliCallback(flag,'text'); a success with code ab'c gives AliCallback(true,'ab\'c').
     * The two branches differ only in the flag.
     */
    void  auth_callback(boolean is_succ,String code)
    {
        String  script="";
        if(is_succ==true)
        {
            script = "AliCallback(true,'";
            script += Ad_gromore.escapeJs(code);
            script+="')";
        }
        else
        {
            script = "AliCallback(false,'";
            script +=Ad_gromore.escapeJs(code);
            script+="')";
        }
        runJsCode(script);
    }
    /**
     * Same form for alipay.pay_callback; on success the text is PayResult's result info, on
     * failure the fixed message from the handler.
     */
    void   pay_callback(boolean is_succ,String code)
    {
        String  script="";
        if(is_succ==true)
        {
            script = "alipay.pay_callback(true,'";
            script +=Ad_gromore.escapeJs(code);
            script+="')";
        }
        else
        {
            script = "alipay.pay_callback(false,'";
            script+=Ad_gromore.escapeJs(code);
            script+="')";
        }
        runJsCode(script);
    }
}

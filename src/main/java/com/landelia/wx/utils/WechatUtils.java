/*
 * Shares a bitmap to WeChat through its open SDK along one of two paths. When the installed WeChat
 * reports a support level at or above a fixed threshold and the device runs Android R or later,
 * the bitmap is first written to a single file on an IO thread. A FileProvider content URI for
 * that file, with read access granted to the WeChat package, is then sent as the image path.
 * Otherwise the bitmap itself is wrapped in the message. Both paths attach a 150×150 PNG thumbnail
 * and send one request through the IWXAPI built in the constructor.
 */
package com.landelia.wx.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class WechatUtils {
    private static String TAG="WechatUtils";

    private Context context ;
    private static WechatUtils wechatUtils;
    /**
     * Lazily creates one shared instance; only the context from the first call is kept, and
     * contexts passed on later calls are ignored.
     */
    public static WechatUtils getInstance(Context context){
        if(wechatUtils == null){
            wechatUtils = new WechatUtils(context);
        }
        return wechatUtils;
    }
    /**
     * The constructor is public, so callers can also build separate instances, each with its own
     * IWXAPI handle; the third argument true asks the SDK to check the app signature.
     */
    public WechatUtils(Context mContext){
        this.context = mContext;
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);

    }

    /**
     * Created once per instance in the constructor and used by both send paths and by the version
     * check.
     */
    private IWXAPI api;
    /**
     * Returns without sending on a null bitmap; scene goes straight into the request, so it must
     * be one of the SendMessageToWX.Req scene constants.
     */
    public void sendImageToWeiXin(Bitmap bitmap, int scene) {

        if (bitmap == null) {
            return;
        }
        //判断微信版本和系统版本，满足时改用文件路径方式分享
        if (checkVersionValid() && checkAndroidNotBelowR()) {
            // This branch finishes asynchronously, so the method returns before anything has been
            // sent.
            sendImageToWeiXinOs11(bitmap,scene);
        } else {
            //包装一个WXImageObject对象
            WXImageObject imgObj = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage(imgObj);
            // Scaled to exactly 150×150 whatever the aspect ratio, so a 300×150 source is squashed
            // to a square.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            // Recycled after the image object and the thumbnail have been built from it; the
            // caller must not use the bitmap after this call.
            bitmap.recycle();
            // Passing true makes bmpToByteArray recycle the thumbnail once it is encoded.
            msg.thumbData = bmpToByteArray(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // A fixed transaction string, so every request carries the same identifier.
            req.transaction = "supplier";
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        }
    }

    /**
     * Writes the bitmap to a file and shares it by content URI; below Android N (API 24) nothing
     * happens and nothing is logged. It is public, so callers can use it directly without the
     * WeChat version check.
     */
    public void sendImageToWeiXinOs11(Bitmap bitmap, int scene) {

        if (bitmap == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // bitmapSaveFile subscribes on the IO thread; observeOn moves the result to the main
            // thread, where the URI grant and sendReq run.
            bitmapSaveFile(context,bitmap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            String filePath = getFileUri(context,file);
                            //包装一个WXImageObject对象
                            WXImageObject imgObj = new WXImageObject();
                            imgObj.setImagePath(filePath);
                            WXMediaMessage msg = new WXMediaMessage(imgObj);
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                            // Recycled only here, after the save on the IO thread has finished
                            // reading the bitmap.
                            bitmap.recycle();
                            msg.thumbData = bmpToByteArray(thumbBmp, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = "supplier";
                            req.message = msg;
                            req.scene = scene;
                            api.sendReq(req);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors from the save arrive here and are only logged; no request is
                            // sent.
                            Log.e(TAG, "Failed to share the image to WeChat.", throwable);
                        }
                    });
        }

    }
  /**
   * Returns a cold Observable, so nothing is written until subscription and each subscription
   * writes again. Every call uses the same file name and first deletes all plain files in
   * shareData, so only the latest image is kept there.
   */
  public static Observable<File> bitmapSaveFile(final Context context,final Bitmap bitmap){

        return Observable.create(new ObservableOnSubscribe<File>(){
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                //将位图压指定的格式保存到目标文件的输出流中
                OutputStream outputStream = null;
                try {
                    String fileName = "fenxiang.png";
                    // App-specific external storage; the FileProvider authority used in getFileUri
                    // must be configured to expose this folder, or getUriForFile throws.
                    File cacheDir = new File(context.getExternalFilesDir(null),"shareData");
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    } else {
                        // Clearing the folder on each save keeps a single file in it; subfolders
                        // are left in place.
                        File[] files = cacheDir.listFiles();
                        for (File file : files) {
                            if (file.isFile()) {
                                file.delete();
                            }
                        }
                    }
                    File file = new File(cacheDir, fileName);
                    outputStream = new BufferedOutputStream(new FileOutputStream(file));
                    // Written as JPEG at quality 90.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    // Flushed before emitting so the file is complete when the subscriber turns it
                    // into a URI.
                    outputStream.flush();
                    emitter.onNext(file);
                    emitter.onComplete();
                } catch (IOException e) {
                    // Only IOException is caught; a FileNotFoundException from opening the stream
                    // is one of these.
                    emitter.onError(e);
                } finally {
                    if (outputStream != null) {
                        try {
                            // Runs after success and after failure alike; a close failure is only
                            // logged, and by then the file has already been emitted.
                            outputStream.close();
                        } catch (IOException e) {
                            Log.e(TAG, "Failed to close OutputStream.");
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 7.0以上 文件Uri适配方法
     */
    public String getFileUri(Context mContext, File file) {
        // Returns null for a null or missing file. The authority is the package name plus
        // ".wechatShare", so package a.b needs a provider registered as a.b.wechatShare. The grant
        // lets the WeChat package read this one URI.
        if (file != null && file.exists()) {

            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".wechatShare", file);
            mContext.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        } else {
            return null;
        }
    }
    //判断微信支持的API版本是否达到要求
    public boolean  checkVersionValid(){
        // Support level reported by the installed WeChat, compared against a fixed threshold.
        int wxSdkVersion = api.getWXAppSupportAPI();
         return wxSdkVersion >= 0x27000D00;
    }
    public boolean  checkAndroidNotBelowR(){
        // R is API level 30.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
    /**
     * 把位图转化为字节数组byte[]
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {

        // Encodes the whole bitmap as PNG, which is lossless, so the quality value of 100 has no
        // effect.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling must come after compress, because the bitmap has to stay valid while it is
        // encoded.
        if (needRecycle) {
            bmp.recycle();
        }
        //取出压缩后的字节数据
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream does nothing, so the bytes taken above stay valid.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    /**
     * 生成带时间戳的transaction标识
     */
    public static String buildTransaction(final String type) {
        // Appends the current millisecond time to type, so "img" at 12345 ms gives "img12345"; a
        // null type gives the time alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}

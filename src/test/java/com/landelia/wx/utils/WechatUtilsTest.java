/*
 * Checks WechatUtils' two image shares under Robolectric, where the WeChat SDK finds no WeChat app
 * and logs each request it refuses. The file share must leave one JPEG in shareData with a content
 * URI, recycle the bitmap and send once. A failed save must end in one log line, with no send and
 * no error escaping to RxJava. The inline share must send and recycle, and send nothing for a null
 * bitmap. The file save finishes off the main thread, so the file tests poll the main looper.
 */
package com.landelia.wx.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WechatUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fileShareLeavesOneJpegAndGivesItAProviderUri() throws Exception {
        File shareDir = new File(context.getExternalFilesDir(null), "shareData");
        assertTrue(shareDir.mkdirs());
        File old = new File(shareDir, "old.png");
        // A leftover file that the share is expected to clear, since only one file may remain
        // afterwards.
        assertTrue(old.createNewFile());
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        WechatUtils utils = WechatUtils.getInstance(context);

        utils.sendImageToWeiXinOs11(bitmap, SendMessageToWX.Req.WXSceneSession);
        // The recycled bitmap is taken as the sign that the background save has finished.
        idleMainLooperUntil(bitmap::isRecycled);

        assertTrue(bitmap.isRecycled());
        File[] files = shareDir.listFiles();
        assertEquals(1, files.length);
        assertEquals("fenxiang.png", files[0].getName());
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(files[0])) {
            assertEquals(2, in.read(head));
        }
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the content is checked as JPEG whatever
        // the file name says.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, head);
        assertEquals(1, sendRequests());
        assertTrue(utils.getFileUri(context, files[0]).startsWith("content://shifangyishou.client.wechatShare/"));
    }

    @Test
    public void failedImageSaveEndsTheShareWithoutAnUnhandledError() throws Exception {
        List<Throwable> unhandled = new ArrayList<>();
        // Errors that no subscriber handles go into this list instead of the default handler; the
        // reset in finally restores that handler for later tests.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            // A directory where the image file goes makes the save fail.
            assertTrue(new File(context.getExternalFilesDir(null), "shareData/fenxiang.png").mkdirs());
            new WechatUtils(context).sendImageToWeiXinOs11(
                    Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), SendMessageToWX.Req.WXSceneSession);
            idleMainLooperUntil(() -> !unhandled.isEmpty() || !ShadowLog.getLogsForTag("WechatUtils").isEmpty());

            assertEquals(0, unhandled.size());
            assertEquals(1, ShadowLog.getLogsForTag("WechatUtils").size());
            assertEquals(0, sendRequests());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** The save runs on the io thread and its result comes back on the main looper: waits up to 5 s. */
    private static void idleMainLooperUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 turns of 10 ms, about 5 s; the loop does not fail by itself on timeout, the
        // asserts after it do.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The real SDK, with no WeChat app here, logs each request that it refuses. */
    private static int sendRequests() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            count += item.msg.startsWith("sendReq") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void inlineShareSendsAndRecyclesTheBitmapAndNullSendsNothing() {
        WechatUtils utils = new WechatUtils(context);
        // A null bitmap must end the call before anything reaches the SDK.
        utils.sendImageToWeiXin(null, SendMessageToWX.Req.WXSceneTimeline);
        assertEquals(0, sendRequests());

        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        utils.sendImageToWeiXin(bitmap, SendMessageToWX.Req.WXSceneTimeline);

        assertEquals(1, sendRequests());
        assertTrue(bitmap.isRecycled());
    }
}

/*
 * Checks the game activity's SDK bridges under Robolectric, with placeholder ads that always show,
 * reward and close. It covers the Application and activity reaching Ad_gromore, the JS callbacks,
 * and the splash flow into the game. It also covers rewarded and full-screen videos with and
 * without sdk_init, and the banner's show and hide. JS output is read through JsBridge and ad
 * events through ShadowLog.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.landelia.gromore.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import shifangyishou.client.R;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private AppActivity startGame() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void gameStartHandsTheAppAndActivityToTheBridgesAndJsCallsReachBack() {
        // Robolectric created the Application before the test ran, so AppApplication has already
        // handed it over.
        assertSame(RuntimeEnvironment.getApplication(), Ad_gromore.app);
        AppActivity game = startGame();
        assertSame(game, Ad_gromore.get_instance().acti);

        Ad_gromore.reward_info("a'b");

        // The quote is escaped so the text stays inside the JS string, and the
        // window.reward_info&& guard skips the call when JS has no such function.
        assertEquals(Arrays.asList("window.reward_info&&window.reward_info('a\\'b')"), JsBridge.scripts());
    }

    @Test
    public void splashStartsTheSdkShowsTheAdAndOpensTheGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash time-over that the placeholder ad posts to the main looper; that is what
        // opens the game.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rewardFromJsJsonIsGranted() {
        startGame();
        Ad_gromore.get_instance().sdk_init();

        // The placeholder's reward is always valid, so the callback must be true.
        Ad_gromore.show_reward("{\"adSlot\":\"103\",\"userid\":\"u1\",\"ip\":\"127.0.0.1\"}");

        assertEquals(Arrays.asList("window.reward_callback(true)"), JsBridge.scripts());
    }

    @Test
    public void rewardBeforeTheSdkStartedFailsWithTheSdkMessage() {
        startGame();

        // Without sdk_init, the SDK's message reaches reward_info before the false callback.
        Ad_gromore.show_reward();

        assertEquals(Arrays.asList("window.reward_info&&window.reward_info('广告SDK未启动')",
                "window.reward_callback(false)"), JsBridge.scripts());
    }

    @Test
    public void fullVideoIsShown() {
        startGame();
        Ad_gromore.get_instance().sdk_init();

        Ad_gromore.show_fullvideo();

        boolean shown = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("qrj")) {
            shown |= item.msg.equals("full-screen video shown");
        }
        assertTrue(shown);
    }

    @Test
    public void bannerShowsOverTheGameAndHides() {
        AppActivity game = startGame();
        Ad_gromore.get_instance().sdk_init();
        ArrayList<View> banners = new ArrayList<>();

        Ad_gromore.show_banner();
        // The placeholder banner is a view with the text 广告, found anywhere under the window's
        // decor view.
        game.getWindow().getDecorView().findViewsWithText(banners, "广告", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, banners.size());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banners.get(0).getLayoutParams()).gravity);

        Ad_gromore.hide_banner();
        assertNull(banners.get(0).getParent());
    }
}

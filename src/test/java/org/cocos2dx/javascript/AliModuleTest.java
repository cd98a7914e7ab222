/*
 * Checks AliModule's Alipay calls against the test build's Alipay tasks, which answer cancelled
 * unless a test sets an answer. Each test reads the JS that each answer produces. Answers come
 * back from another thread, so each check waits through awaitScripts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AliModuleTest {
    @Before
    public void startGame() {
        // Starting the game activity first means AliModule has received its lifecycle calls before
        // any request.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static Map<String, String> answer(String resultStatus, String result) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", result);
        return answer;
    }

    @Test
    public void unpaidPaymentFails() throws InterruptedException {
        // No answer is set, so the task answers 6001 and the payment fails.
        AliModule.aliPay("app_id=1&biz_content=order");

        assertEquals(Arrays.asList("alipay.pay_callback(false,'支付失败')"), JsBridge.awaitScripts(1));
    }

    @Test
    public void paidPaymentPassesTheResultOn() throws InterruptedException {
        PayTask.setNextResult(answer("9000", "{\"trade_no\":\"42\"}"));

        AliModule.aliPay("app_id=1&biz_content=order");

        assertEquals(Arrays.asList("alipay.pay_callback(true,'{\"trade_no\":\"42\"}')"), JsBridge.awaitScripts(1));
    }

    @Test
    public void authorizationNeedsResultCode200AndGivesTheQuotedAuthCodeUnquoted() throws InterruptedException {
        AuthTask.setNextResult(answer("9000", "success=\"true\"&result_code=\"200\"&auth_code=\"abc\"&user_id=\"7\""));
        AliModule.aliAuth("apiname=com.alipay.account.auth");
        assertEquals(Arrays.asList("AliCallback(true,'abc')"), JsBridge.awaitScripts(1));

        // Status 9000 alone is not enough: result_code 1005 makes the same call fail.
        AuthTask.setNextResult(answer("9000", "success=\"false\"&result_code=\"1005\"&auth_code=\"abc\""));
        AliModule.aliAuth("apiname=com.alipay.account.auth");
        // The first answer's script is still logged, so the second one is at index 1.
        assertEquals("AliCallback(false,'授权失败')", JsBridge.awaitScripts(2).get(1));
    }
}

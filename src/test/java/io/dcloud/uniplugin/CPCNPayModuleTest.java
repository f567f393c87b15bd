/*
 * Each pay test goes through CPCNPayExample.payFromHost, which builds the module class named in
 * the plugin assets, calls cpcnAsyncFunc, runs the Activity it starts and passes that Activity's
 * result back to onActivityResult. The static CPCNPay.paid decides what weixinPay and zhifubaoPay
 * return, so tests set it before paying and reset it after. Two tests build the module directly to
 * check an Application context and a result with no Intent. The last test checks where the WeChat
 * entry classes sit.
 */
package io.dcloud.uniplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.jalnotor.mzwjan.BuildConfig;
import com.jalnotor.mzwjan.wxapi.WXEntryActivity;
import com.jalnotor.mzwjan.wxapi.WXPayEntryActivity;
import com.taobao.weex.WXSDKInstance;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CPCNPayModuleTest {

    /**
     * paid is static, so a true left by one test would carry into the next test's FAIL checks.
     */
    @After
    public void unpaid() {
        CPCNPay.paid = false;
    }

    /**
     * Expects exactly one callback carrying code 200 and returns its result; if the module started
     * nothing, payFromHost returns null and received.size() throws.
     */
    private static String pay(String options) throws Exception {
        List<Object> received = CPCNPayExample.payFromHost(JSON.parseObject(options));
        assertEquals(1, received.size());
        JSONObject answer = (JSONObject) received.get(0);
        assertEquals(200, answer.getIntValue("code"));
        return answer.getString("result");
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("PayActivity").stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void paymentRoutesToItsChannelAndReportsWhetherItWasPaid() throws Exception {
        // Payment 0 logs the WeChat message and payment 1 the Alipay one, so each channel's log
        // line is checked right after its call.
        CPCNPay.paid = true;
        assertEquals("SUCCESS", pay("{\"authCode\":\"AUTH-1\",\"payment\":0}"));
        assertTrue(logged("微信调用成功"));
        assertEquals("SUCCESS", pay("{\"authCode\":\"AUTH-1\",\"payment\":1}"));
        assertTrue(logged("支付宝调用成功"));
        // With paid false both channels still call back with code 200 but report FAIL.
        CPCNPay.paid = false;
        assertEquals("FAIL", pay("{\"authCode\":\"AUTH-1\",\"payment\":0}"));
        assertEquals("FAIL", pay("{\"authCode\":\"AUTH-1\",\"payment\":1}"));
    }

    @Test
    public void unknownPaymentFails() throws Exception {
        CPCNPay.paid = true;
        // 7 matches neither channel, so the answer is FAIL even though paid is true.
        assertEquals("FAIL", pay("{\"authCode\":\"AUTH-1\",\"payment\":7}"));
    }

    @Test
    public void contextThatIsNoActivityStartsNothingAndNeverCallsBack() {
        CPCNPayModule module = new CPCNPayModule();
        // An Application is not an Activity, so nothing is started and even a matching
        // onActivityResult brings no callback.
        module.mWXSDKInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
        List<Object> received = new ArrayList<>();
        module.cpcnAsyncFunc(JSON.parseObject("{\"authCode\":\"AUTH-1\",\"payment\":0}"), received::add);
        module.onActivityResult(CPCNPayModule.REQUEST_CODE, Activity.RESULT_CANCELED, null);

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(received.isEmpty());
    }

    @Test
    public void resultWithNoIntentFails() {
        CPCNPayModule module = new CPCNPayModule();
        module.mWXSDKInstance = new WXSDKInstance(Robolectric.setupActivity(Activity.class));
        List<Object> received = new ArrayList<>();
        module.cpcnAsyncFunc(JSON.parseObject("{\"authCode\":\"AUTH-1\",\"payment\":0}"), received::add);
        // A cancelled result with a null Intent still gives one callback, with FAIL.
        module.onActivityResult(CPCNPayModule.REQUEST_CODE, Activity.RESULT_CANCELED, null);

        assertEquals(1, received.size());
        assertEquals("FAIL", ((JSONObject) received.get(0)).getString("result"));
    }

    @Test
    public void weChatEntriesStandWhereWeChatLooksAndFinish() {
        for (Class<? extends Activity> entry : List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
            // Each class name must be the application id plus ".wxapi." plus its simple name.
            assertEquals(BuildConfig.APPLICATION_ID + ".wxapi." + entry.getSimpleName(), entry.getName());
            assertTrue(Robolectric.buildActivity(entry, new Intent()).setup().get().isFinishing());
        }
    }
}

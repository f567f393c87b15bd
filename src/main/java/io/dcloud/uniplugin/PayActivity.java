/*
 * Launches a CPCN payment from intent extras and returns at once. onCreate reads authCode and
 * payment, then calls wechatPayInit or alipayInit, which store the SDK call's boolean in
 * payInvoked. It then sets a result whose respond extra is SUCCESS or FAIL from that flag, and
 * finishes. The result therefore reflects only what the SDK call returned, not any later payment
 * outcome.
 */
package io.dcloud.uniplugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cpcn.cpcn_pay_sdk.CPCNPay;

public class PayActivity extends Activity {
    private String authCode;
    private int payment; //1 支付宝 0 微信
    private boolean payInvoked;
    private String appid = "YOUR_WECHAT_APP_ID";//微信appid
    String TAG = "PayActivity";
    private String alipayAuthCode = "{\n" +
            "\t\"charset\": \"UTF-8\",\n" +
            "\t\"biz_content\": \"{\\\"body\\\":\\\"\\\\u7f8e\\\\u5986\\\\u6211\\\\u5bb6\\\",\\\"disable_pay_channels\\\":\\\"\\\",\\\"out_trade_no\\\":\\\"202011050955122154749823551616\\\",\\\"product_code\\\":\\\"QUICK_MSECURITY_PAY\\\",\\\"subject\\\":\\\"\\\\u7f8e\\\\u5986\\\\u6211\\\\u5bb6\\\",\\\"time_expire\\\":\\\"2020-11-05 11:55\\\",\\\"timeout_express\\\":\\\"119\\\",\\\"total_amount\\\":\\\"0.01\\\"}\",\n" +
            "\t\"method\": \"alipay.trade.app.pay\",\n" +
            "\t\"format\": \"JSON\",\n" +
            "\t\"sign\": \"YOUR_ALIPAY_SIGN\",\n" +
            "\t\"notify_url\": \"\",\n" +
            "\t\"sign_type\": \"RSA2\",\n" +
            "\t\"version\": \"1.0\",\n" +
            "\t\"app_param\": \"YOUR_APP_PARAM\",\n" +
            "\t\"timestamp\": \"2020-11-05 09:55:12\"\n" +
            "}";
    private String wechatPayAuthCode = "{\n" +
            "\t\"appId\": \"YOUR_WECHAT_APP_ID\",\n" +
            "\t\"institutionId\": \"YOUR_INSTITUTION_ID\",\n" +
            "\t\"nonceStr\": \"202011050916440546084478174\",\n" +
            "\t\"package\": \"Sign=WXPay\",\n" +
            "\t\"partnerId\": \"YOUR_PARTNER_ID\",\n" +
            "\t\"prepayId\": \"wx202011050916440548653525841\",\n" +
            "\t\"sign\": \"YOUR_WECHAT_SIGN\",\n" +
            "\t\"sourceTxType\": \"5011\",\n" +
            "\t\"timeStamp\": \"1604539004\",\n" +
            "\t\"txsn\": \"2011050916438963858138616\"\n" +
            "}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        authCode = intent.getStringExtra("authCode");
        // A missing extra gives -1, which reaches the default branch; CPCNPayModule always sends
        // one, using 0 if the JS option lacked it.
        payment = intent.getIntExtra("payment", -1);
        String respond = "";
        Intent i = new Intent();
        switch (payment) {
            case 0: //微信支付
                wechatPayInit();
                respond = payInvoked ? "SUCCESS" : "FAIL";
                i.putExtra("respond", respond);
                break;
            case 1: //支付宝支付
                // alipayInit already sets a result and calls finish; the setResult below replaces
                // that result with the same respond value.
                alipayInit();
                respond = payInvoked ? "SUCCESS" : "FAIL";
                i.putExtra("respond", respond);
                break;
            default:
                respond = "FAIL";
                i.putExtra("respond", respond);
                break;
        }
        // The resultCode is 1000 rather than RESULT_OK; CPCNPayModule ignores resultCode and reads
        // only the respond extra.
        setResult(CPCNPayModule.REQUEST_CODE, i);

        // Finishing right after the SDK call means the activity does not wait for any later
        // payment outcome.
        finish();
        Log.e(TAG, "authCode present: " + (authCode != null));

    }

    /**
     * 微信支付初始化
     */
    private void wechatPayInit() {
        // The fixed appid field is passed alongside the authCode taken from the intent.
        payInvoked = CPCNPay.weixinPay(this, appid, authCode);
        if (payInvoked) {
            Log.i(TAG, "微信调用成功");
        } else {
            Log.i(TAG, "微信调用失败");
        }
    }

    /**
     * 支付宝初始化
     */
    private void alipayInit() {
        Log.e(TAG, "初始化");
        payInvoked = CPCNPay.zhifubaoPay(this, authCode, null);
        if (payInvoked) {
            Log.i(TAG, "支付宝调用成功");
        } else {
            Log.i(TAG, "支付宝调用失败");
        }
        Intent intent = new Intent();
        intent.putExtra("respond", payInvoked ? "SUCCESS" : "FAIL");
        // onCreate sets an equivalent result right after this returns, so this value is
        // overwritten.
        setResult(CPCNPayModule.REQUEST_CODE, intent);
        finish();
    }
}

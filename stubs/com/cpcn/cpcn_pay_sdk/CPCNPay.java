// Stand-in for CPCN's pay SDK, served by no registry. A payment service is not rebuilt: it answers unpaid.
package com.cpcn.cpcn_pay_sdk;

import android.app.Activity;

public class CPCNPay {
    /** Set by tests alone; no start, example or setting sets it. */
    public static boolean paid;

    public static boolean weixinPay(Activity activity, String appId, String authCode) {
        return paid;
    }

    public static boolean zhifubaoPay(Activity activity, String authCode, Object listener) {
        return paid;
    }
}

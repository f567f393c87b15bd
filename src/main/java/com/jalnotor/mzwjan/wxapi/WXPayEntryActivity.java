package com.jalnotor.mzwjan.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * 微信支付回调页面，由微信SDK回调。
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}

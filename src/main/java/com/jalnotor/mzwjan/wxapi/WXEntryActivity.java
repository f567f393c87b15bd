/*
 * Adds no code; all behaviour is inherited from AbsWXCallbackActivity.
 */
package com.jalnotor.mzwjan.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}

// Stand-in for the uni-app runtime's Weex module base, served by no registry: the runtime sets the instance and
// hands the page's activity results on.
package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

public class WXModule {
    public WXSDKInstance mWXSDKInstance;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

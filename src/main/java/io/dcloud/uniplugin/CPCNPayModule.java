/*
 * Bridges a JavaScript payment call to PayActivity and reports its outcome back. cpcnAsyncFunc
 * launches PayActivity for result and keeps the JS callback in a field. onActivityResult then
 * turns the returned respond extra into a JSON reply for that stored callback, so a launch must
 * come before its result.
 */
package io.dcloud.uniplugin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class CPCNPayModule extends WXModule {

    String TAG = "CPCNPayModule";
    private JSCallback callback;
    //请求码
    public static int REQUEST_CODE = 1000;

    @JSMethod(uiThread = true)
    public void cpcnAsyncFunc(JSONObject options, JSCallback callback) {
        Log.e(TAG, "cpcnAsyncFunc--payment=" + (options != null ? options.get("payment") : null));
        // Without a callback or an Activity context nothing is launched, and no reply is ever
        // sent.
        if (callback != null && mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
            //跳转activity
            Intent intent = new Intent(mWXSDKInstance.getContext(), PayActivity.class);
            intent.putExtra("authCode",options.getString("authCode"));
            // getIntValue gives 0 when payment is missing, and PayActivity treats 0 as WeChat.
            intent.putExtra("payment",options.getIntValue("payment"));
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, REQUEST_CODE);
            // A second call overwrites this, so only the latest caller gets the result.
            this.callback = callback;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && data != null && data.hasExtra("respond")) {
            Log.e(TAG, "原生页面返回----" + data.getStringExtra("respond"));
            JSONObject jsonObject = new JSONObject();

            // Anything but SUCCESS maps to FAIL; code is 200 in both cases, so callers must read
            // result to tell them apart.
            if (data.getStringExtra("respond").equals("SUCCESS")) {  //返回数据

                jsonObject.put("code", 200);
                jsonObject.put("result", "SUCCESS");
            } else {    //获取失败的通知
                jsonObject.put("code", 200);
                jsonObject.put("result", "FAIL");
            }

            callback.invoke(jsonObject);
        } else {
            // A payment result with no respond extra (such as a null intent) reports FAIL; other
            // requests' results are not this module's to answer.
            super.onActivityResult(requestCode, resultCode, data);
            //返回结果
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", 200);
            jsonObject.put("result", "FAIL");
            if (requestCode == REQUEST_CODE && callback != null) {
                callback.invoke(jsonObject);
            }
        }
    }
}

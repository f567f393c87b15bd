package io.dcloud.uniplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: plays the uni-app host for one JS call, with the options given as JSON text in the system property
 * {@code options}, e.g. {@code {"authCode":"AUTH-1","payment":1}}.
 */
@RunWith(RobolectricTestRunner.class)
public class CPCNPayExample {

    @Test
    public void run() throws Exception {
        List<Object> received = payFromHost(JSON.parseObject(System.getProperty("options", "{}")));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("CPCNPayModule") || item.tag.equals("PayActivity")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        System.out.println(received == null ? "The module started nothing." : "JS received: " + received);
    }

    /**
     * Registers the module as the runtime does, calls {@code cpcnAsyncFunc} from a host page, starts the Activity
     * that the module asked for as Android does, and hands its result to the module as the host page does.
     *
     * @return what the JS callback received, or null when the module started nothing
     */
    static List<Object> payFromHost(JSONObject options) throws Exception {
        JSONObject plugin = JSON.parseObject(new String(Files.readAllBytes(
                        Paths.get("src/main/assets/dcloud_uniplugins.json")), "UTF-8"))
                .getJSONArray("nativePlugins").getJSONObject(0).getJSONArray("plugins").getJSONObject(0);
        WXModule module = (WXModule) Class.forName(plugin.getString("class")).getDeclaredConstructor().newInstance();
        Activity page = Robolectric.setupActivity(Activity.class);
        module.mWXSDKInstance = new WXSDKInstance(page);
        List<Object> received = new ArrayList<>();
        module.getClass().getMethod("cpcnAsyncFunc", JSONObject.class, JSCallback.class)
                .invoke(module, options, (JSCallback) received::add);

        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        if (started == null) {
            return null;
        }
        Activity pay = Robolectric.buildActivity(
                Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class),
                started.intent).setup().get();
        module.onActivityResult(started.requestCode, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        return received;
    }
}

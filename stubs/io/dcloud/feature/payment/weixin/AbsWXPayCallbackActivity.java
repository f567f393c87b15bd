// Stand-in for DCloud's WeChat pay callback base, served by no registry: the real one hands WeChat's pay answer to
// the runtime and closes; this one only closes.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXPayCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

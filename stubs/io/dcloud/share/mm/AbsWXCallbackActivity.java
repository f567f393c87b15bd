// Stand-in for DCloud's WeChat callback base, served by no registry: the real one hands WeChat's answer to the
// runtime and closes; this one only closes.
package io.dcloud.share.mm;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

// Stand-in for the uni-app runtime's Weex callback, served by no registry: the runtime hands one in for each JS call.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}

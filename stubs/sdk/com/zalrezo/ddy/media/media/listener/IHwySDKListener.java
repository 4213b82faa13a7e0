// Stand-in for the cloud-phone SDK's media stream listener.
package com.zalrezo.ddy.media.media.listener;

import com.zalrezo.ddysdk.order.base.bean.ExtendInfo;

public interface IHwySDKListener {
    void actionCodeCallback(int actionCode, String value);

    void toExtendBuy(ExtendInfo extendInfo);

    void autoRotateScreen(int orientation);

    void upFps(String fps);

    void upPing(String pingRtt);
}

// Stand-in for the cloud-phone SDK's media contract.
package com.zalrezo.ddysdk.device.media;

import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;

public interface DdyDeviceMediaContract {
    interface Callback {
        void success(Object o);

        void failuer(DdyDeviceErrorConstants code, String msg);
    }
}

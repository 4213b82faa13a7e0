// Stand-in for the cloud-phone SDK's device command contract.
package com.zalrezo.ddysdk.device.command;

import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;

public interface DdyDeviceCommandContract {
    interface Callback<T> {
        void success(T t);

        void failuer(DdyDeviceErrorConstants code, String msg);
    }

    interface ScreenCap {
        interface IView {
            void updateScreenCap(long orderId, byte[] bytes);

            void updateScreenCapFailure(long orderId, DdyDeviceErrorConstants code, String msg);
        }
    }
}

// Stand-in for the cloud-phone SDK's order callbacks.
package com.zalrezo.ddysdk.order;

import com.zalrezo.ddysdk.order.base.constants.DdyOrderErrorConstants;

public interface DdyOrderContract {
    interface Callback {
        void onSuccess(Object o);

        void onFail(DdyOrderErrorConstants code, String msg);
    }

    interface TCallback<T> {
        void onSuccess(T t);

        void onFail(DdyOrderErrorConstants code, String msg);
    }
}

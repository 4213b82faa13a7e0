/*
 * Serves as the OrderCallback of a DdyHelper. When the order arrives, it stores the order info on
 * that helper, then asks DdyDeviceCommandHelper for a screen capture whose result goes to iView.
 * If the order fails, nothing reaches iView, because DdyHelper only logs the failure.
 */
package app.client.main.ddy;

import app.ddy.DdyHelper;

import com.zalrezo.ddysdk.device.command.DdyDeviceCommandContract;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandHelper;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;

/**
 * Once the order is known, asks its device for a screenshot, which the device hands to iView.
 */
public class ScreenCapRequest implements DdyHelper.OrderCallback {
    public final DdyHelper task;
    public final DdyDeviceCommandContract.ScreenCap.IView iView;

    public ScreenCapRequest(DdyHelper task, DdyDeviceCommandContract.ScreenCap.IView iView) {
        this.task = task;
        this.iView = iView;
    }

    @Override
    public void onOrderSuccess(DdyOrderInfo orderInfo) {
        task.orderInfo = orderInfo;
        DdyDeviceCommandHelper.getInstance().screenCap(orderInfo, iView);
    }
}

/*
 * Continues a screenshot request once the child-status call answers. On success it hides the
 * loading indicator, builds game info from the order id and ucid, and runs a DdyHelper task with a
 * ScreenCapRequest. That request's view callback passes each received image to
 * RecFragment.saveScreenCap. On failure the callback shows the server message and hides the
 * indicator.
 */
package app.home.recommend;

import android.content.Context;

import app.util.ToastUtil2;
import app.ddy.DdyHelper;
import app.client.main.ddy.ScreenCapRequest;
import app.net.callback.ChildLoginCallback;
import app.session.AppSession;

import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandContract;
import com.beltato.gamecloud.bean.DDYGameInfo;
import com.beltato.util.CLog;

   public class ScreenCapLoginCallback extends ChildLoginCallback {
        public final RecFragment fragment;
        public ScreenCapLoginCallback(RecFragment fragment)
        {this.fragment=fragment;
        }

        @Override
        public void onSuccess(String url, String orderid, String ucid) {
            // Hidden before the screenshot is fetched, so the indicator covers only the status
            // call.
            ToastUtil2.hideLoading();
            DDYGameInfo gameInfo = new DDYGameInfo();
            gameInfo.setOrderid(orderid);
            gameInfo.setUcid(ucid);
            CLog.d("开始获取截图");

            AppSession session = AppSession.getInstance();

            Context context = fragment.getContext();
            DdyDeviceCommandContract.ScreenCap.IView iView = new DdyDeviceCommandContract.ScreenCap.IView() {
                @Override
                public void updateScreenCap(long orderId, byte[] bytes) {
                    RecFragment.saveScreenCap(fragment,orderId,bytes);
                }

                @Override
                public void updateScreenCapFailure(long orderId, DdyDeviceErrorConstants code, String msg) {

                }
            };
            // Long.parseLong throws NumberFormatException when the order id is null or not a
            // decimal number, and the task is then never started.
            DdyHelper task = new DdyHelper(gameInfo.getUcid(), Long.parseLong(gameInfo.getOrderid()));
            task.execute(new ScreenCapRequest(task, iView));

        }

        @Override
        public void onFailure(String message) {

            ToastUtil2.showToast(fragment.getContext(),message);
            ToastUtil2.hideLoading();
        }
    }

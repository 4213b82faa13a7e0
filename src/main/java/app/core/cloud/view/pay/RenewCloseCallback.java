/*
 * Finishes a close-auto-pay request, and both outcomes hide the loading indicator that
 * RenewClickListener showed. Success shows a toast and re-fetches the status with a new
 * RenewCallback, which switches the zones if auto-pay is gone. Failure shows the server message as
 * a toast only when that message is non-empty.
 */
package app.core.cloud.view.pay;

import android.text.TextUtils;

import com.beltato.gamecloud.view.pay.RenewVipAtivity;

import app.net.callback.ResultCallback;
import app.network.api.ApiHolder;
import app.util.ToastUtil2;

/**
 * 关闭自动续费结果: on success the auto-pay state is requested again.
 */
public class RenewCloseCallback extends ResultCallback {
    public final RenewVipAtivity activity;
    public RenewCloseCallback(RenewVipAtivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onSuccess() {
        ToastUtil2.hideLoading();
        ToastUtil2.showToast(activity, "已关闭自动续费");
        ApiHolder.getApiService().getAutoPayStatus(new RenewCallback(activity));
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil2.hideLoading();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showToast(activity, msg);
        }
    }
}

package app.net.callback;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.beltato.gamecloud.bean.PayOrder;
import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;

import org.json.JSONObject;

import app.log.ErrorLogger;
import app.network.api.DesUtil;
import app.pay.PayOrderFlow;
import app.util.ToastUtil2;

public abstract class PayOrderCallback implements NetUtil.HttpCallback {
    @Override
    public void onHttpResult(int status, String response) {
        if (status == 200) {
            try {
                JSONObject obj = new JSONObject(response);
                CLog.d("" + response);
                int code = obj.getInt("code");
                if (code == 1) {
                    String data = obj.getString("data");
                    String json = DesUtil.decrypt(data);
                    PayOrder order = new Gson().fromJson(json, PayOrder.class);
                    // The loading indicator is not hidden on this path, so onPayOrder is left to
                    // dismiss it.
                    onPayOrder(order);
                } else {
                    String msg = obj.getString("msg");
                    // this callback is always a PayOrderFlow
                    PayOrderFlow flow = (PayOrderFlow) this;
                    ToastUtil2.hideLoading();
                    // An empty server message hides the loading indicator without showing a toast.
                    if (!TextUtils.isEmpty(msg)) {
                        Toast.makeText(flow.context, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                // An exception thrown inside onPayOrder also lands here and hides the loading
                // indicator.
                ErrorLogger.logHttpError("", status);
                PayOrderFlow flow = (PayOrderFlow) this;
                ToastUtil2.hideLoading();
                if (!TextUtils.isEmpty("")) {
                    Toast.makeText(flow.context, "", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            ErrorLogger.logHttpError("", status);
            PayOrderFlow flow = (PayOrderFlow) this;
            ToastUtil2.hideLoading();
            if (!TextUtils.isEmpty("")) {
                Toast.makeText(flow.context, "", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public abstract void onPayOrder(PayOrder order);
}

package app.net.callback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltato.gamecloud.bean.PayItem;
import com.beltato.gamecloud.bean.PayType;
import com.beltato.gamecloud.view.pay.BuyVipListener;
import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;

import java.util.List;

import org.json.JSONObject;

import app.log.ErrorLogger;
import app.network.api.DesUtil;
import app.pay.PayListUpdater;
import app.util.ToastUtil2;

public abstract class PayListCallback implements NetUtil.HttpCallback {
    @Override
    public void onHttpResult(int status, String response) {
        if (status == 200) {
            try {
                JSONObject obj = new JSONObject(response);
                CLog.d("" + response);
                int code = obj.getInt("code");
                if (code == 1) {
                    String data = obj.getString("data");
                    JSONObject dataObject = new JSONObject(DesUtil.decrypt(data));
                    CLog.d("" + DesUtil.decrypt(data));

                    Gson gson = new Gson();
                    // A missing key gives "", which Gson maps to null. Null lists make the loops
                    // or logging below throw, sending control to the catch branch.
                    List<PayType> pays = gson.fromJson(dataObject.optString("pays"),
                            new TypeToken<List<PayType>>() {
                            }.getType());

                    List<PayItem> items = gson.fromJson(dataObject.optString("items"),
                            new TypeToken<List<PayItem>>() {
                            }.getType());

                    List<PayItem> houritems = gson.fromJson(dataObject.optString("houritems"),
                            new TypeToken<List<PayItem>>() {
                            }.getType());

                    // Missing keys default to 0 for the flag and to NaN for the amount.
                    int isdiscount = dataObject.optInt("isdiscount");
                    double damount = dataObject.optDouble("damount");

                    // The discount is page-wide. For example, isdiscount 1 and damount 0.8 are set
                    // on every item in both plan lists, while pays are left unchanged.
                    for (PayItem payItem : items) {
                        payItem.setIsdiscount(isdiscount);
                        payItem.setDamount(damount);
                    }
                    for (PayItem payItem : houritems) {
                        payItem.setIsdiscount(isdiscount);
                        payItem.setDamount(damount);
                    }

                    CLog.d(pays.toString());
                    CLog.d(items.toString());
                    CLog.d(houritems.toString());
                    // this callback is always the VIP purchase screen's listener
                    BuyVipListener listener = (BuyVipListener) this;
                    listener.activity.runOnUiThread(new PayListUpdater(listener, pays, items, houritems));
                    // Returning here keeps the trailing toast from showing after a successful
                    // update.
                    return;
                } else {
                    String msg = obj.getString("msg");
                    ToastUtil2.showToast(((BuyVipListener) this).activity, msg);
                    return;
                }
            } catch (Exception e) {
                ErrorLogger.logHttpError("", status);
            }
        } else {
            ErrorLogger.logHttpError("", status);
        }
        // Reached only after a logged exception or a non-200 status.
        ToastUtil2.showToast(((BuyVipListener) this).activity, "");
    }
}

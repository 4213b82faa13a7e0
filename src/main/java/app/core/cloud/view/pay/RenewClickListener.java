/*
 * Reads the AutoPayInfo stored as the button's tag; if there is none, it does nothing. Otherwise
 * it shows loading and asks the server to close auto-pay by itemid, leaving the hiding of loading
 * and the refresh to RenewCloseCallback.
 */
package app.core.cloud.view.pay;

import android.view.View;

import com.beltato.gamecloud.bean.AutoPayInfo;
import com.beltato.gamecloud.view.pay.RenewVipAtivity;

import app.network.api.ApiHolder;
import app.util.ToastUtil2;

/**
 * 关闭自动续费 of the auto-pay RenewCallback put on the button.
 */
public class RenewClickListener implements View.OnClickListener {
    public final RenewVipAtivity activity;
    public RenewClickListener(RenewVipAtivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        AutoPayInfo info = (AutoPayInfo) view.getTag();
        if (info == null) {
            return;
        }
        ToastUtil2.showLoading(activity);
        ApiHolder.getApiService().closeAutoPay(info.itemid, new RenewCloseCallback(activity));
    }
}

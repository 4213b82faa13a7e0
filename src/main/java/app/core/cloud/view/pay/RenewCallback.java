/*
 * Receives the result of the auto-pay status request and switches RenewVipAtivity between its two
 * zones. It keeps the renew-close button's tag in step: the AutoPayInfo when auto-pay exists, null
 * otherwise. RenewCloseCallback creates a new instance after closing, so the screen is redrawn
 * from fresh status.
 */
package app.core.cloud.view.pay;

import android.view.View;

import com.beltato.gamecloud.bean.AutoPayInfo;
import com.beltato.gamecloud.view.pay.RenewVipAtivity;

import app.binding.RenewVipBinding;
import app.net.callback.AutoPayCallback;

/**
 * 自动续费状态: info shows the renew zone, a failure (no auto-pay) the not-renewing zone.
 */
public class RenewCallback extends AutoPayCallback {
    public final RenewVipAtivity activity;
    public RenewCallback(RenewVipAtivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onAutoPayInfo(AutoPayInfo info) {
        RenewVipBinding binding = activity.binding;
        // Each text gets its label as a prefix, and the values are shown exactly as returned,
        // without formatting.
        binding.notRenewVipLayout.setVisibility(View.GONE);
        binding.renewVipLayout.setVisibility(View.VISIBLE);
        binding.productText.setText("续费内容: " + info.getItemname());
        binding.lastPayTimeText.setText("开通时间: " + info.getLastpaytime());
        binding.nextPayTimeText.setText("下次续费时间: " + info.getNextpaytime());
        binding.moneyText.setText("续费金额: ¥" + info.getPrice());
        binding.expirationText.setText("会员到期时间: " + info.getExpiration());
        // RenewClickListener closes the auto-pay held here.
        binding.renewCloseButton.setTag(info);
    }

    @Override
    public void onFailure(String msg) {
        activity.binding.notRenewVipLayout.setVisibility(View.VISIBLE);
        activity.binding.renewVipLayout.setVisibility(View.GONE);
        // Clearing the tag makes RenewClickListener ignore further clicks.
        activity.binding.renewCloseButton.setTag(null);
    }
}

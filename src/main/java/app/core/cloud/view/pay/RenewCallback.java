package app.core.cloud.view.pay;

import android.view.View;

import com.beltato.gamecloud.bean.AutoPayInfo;
import com.beltato.gamecloud.view.pay.RenewVipAtivity;

import app.binding.ItemBinding;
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
        ItemBinding binding = activity.binding;
        binding.leftLayout.setVisibility(View.GONE);
        binding.rightLayout.setVisibility(View.VISIBLE);
        binding.statusText.setText("续费内容: " + info.getItemname());
        binding.subtitleText.setText("开通时间: " + info.getLastpaytime());
        binding.priceText.setText("下次续费时间: " + info.getNextpaytime());
        binding.timeText.setText("续费金额: ¥" + info.getPrice());
        binding.countText.setText("会员到期时间: " + info.getExpiration());
        // RenewClickListener closes the auto-pay held here.
        binding.renewCloseButton.setTag(info);
    }

    @Override
    public void onFailure(String msg) {
        activity.binding.leftLayout.setVisibility(View.VISIBLE);
        activity.binding.rightLayout.setVisibility(View.GONE);
        activity.binding.renewCloseButton.setTag(null);
    }
}

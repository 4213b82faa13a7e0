/*
 * Builds the auto-renew management screen. onCreate inflates the layout, looks up each required
 * view and fails fast if one is missing, then puts them into a RenewVipBinding and sets it as
 * content. It sets the title, wires the toolbar back button and the renew close button to
 * listeners that receive this activity, and finally requests the auto-pay status through
 * RenewCallback.
 */
package com.beltato.gamecloud.view.pay;

import app.core.cloud.view.pay.RenewBackListener;
import app.core.cloud.view.pay.RenewCallback;
import app.core.cloud.view.pay.RenewClickListener;
import app.binding.RenewVipBinding;
import app.binding.ToolbarBinding;
import app.network.api.ApiHolder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.beltato.gamecloud.R;

public class RenewVipAtivity extends FragmentActivity {
    /**
     * Assigned in onCreate before any listener or the status request is created, so anything
     * holding this activity can reach the bound views.
     */
    public RenewVipBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent. The root view must be a FrameLayout, because it is cast to one
        // when the binding is built.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_renew_vip, null, false);
        TextView renewCloseButton = root.findViewById(R.id.btn_renew_close);
        // Each required view is checked the same way. A missing ID throws NullPointerException
        // with the view's binding name, so a broken layout fails at startup instead of later.
        if (renewCloseButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("btnRenewClose"));
        }
        View toolbarView = root.findViewById(R.id.ic_title);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("icTitle"));
        }
        // The included toolbar is bound separately; its backButton and titleText are used below.
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
        ImageView wxIcon = root.findViewById(R.id.iv_wx_icon);
        if (wxIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivWxIcon"));
        }
        LinearLayout notRenewVipLayout = root.findViewById(R.id.ly_not_renew_vip);
        if (notRenewVipLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("lyNotRenewVip"));
        }
        LinearLayout renewVipLayout = root.findViewById(R.id.ly_renew_vip);
        if (renewVipLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("lyRenewVip"));
        }
        TextView lastPayRenewTime = root.findViewById(R.id.tv_last_pay_renew_time);
        if (lastPayRenewTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvLastPayRenewTime"));
        }
        TextView nextPayRenewTime = root.findViewById(R.id.tv_next_pay_renew_time);
        if (nextPayRenewTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvNextPayRenewTime"));
        }
        TextView payRenewMoney = root.findViewById(R.id.tv_pay_renew_money);
        if (payRenewMoney == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvPayRenewMoney"));
        }
        TextView product = root.findViewById(R.id.tv_product);
        if (product == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvProduct"));
        }
        TextView renewTime = root.findViewById(R.id.tv_renew_time);
        if (renewTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvRenewTime"));
        }
        // Arguments must follow the RenewVipBinding constructor order. Swapping two views of the same
        // type, such as the TextViews, still compiles but binds the wrong views.
        binding = new RenewVipBinding((FrameLayout) root, renewCloseButton, toolbar, wxIcon,
                notRenewVipLayout, renewVipLayout, lastPayRenewTime, nextPayRenewTime,
                payRenewMoney, product, renewTime);
        // The view must be set as content before the listeners and text below take effect on
        // screen.
        setContentView(binding.root);

        binding.toolbar.backButton.setOnClickListener(new RenewBackListener(this));
        binding.renewCloseButton.setOnClickListener(new RenewClickListener(this));

        binding.toolbar.titleText.setText("自动续费管理");

        // Issued last, after the views and listeners exist, so RenewCallback can update this
        // screen when the status arrives.
        ApiHolder.getApiService().getAutoPayStatus(new RenewCallback(this));
    }
}

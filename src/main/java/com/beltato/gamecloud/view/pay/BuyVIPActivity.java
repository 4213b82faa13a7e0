/*
 * Builds the recharge screen and runs the chosen payment through either the Alipay path or the
 * WeChat plugin path. onCreate binds the views, sets up two horizontal single-row lists for pay
 * items and hour items, and wires listeners that each receive this activity. It then requests the
 * recharge configuration through BuyVipListener and starts the WeChat pay plugin. updatePayChoices
 * shows or hides the payment radio buttons based on payTypes, which must be filled before it runs.
 * startPayTask runs PayTask on a background thread, with the Alipay result handled in
 * messageHandler. startWechatPay either opens H5PayActivity or calls the plugin, whose result
 * arrives in onIpaynowTransResult.
 */
package com.beltato.gamecloud.view.pay;

import app.util.ToastUtil2;
import app.core.cloud.view.pay.BackClickListener;
import app.core.cloud.view.pay.BuyClickListener;
import app.core.cloud.view.pay.CloseClickListener;
import app.core.cloud.view.pay.HourItemAdapter;
import app.core.cloud.view.pay.HourItemListener;
import app.core.cloud.view.pay.PayItemAdapter;
import app.core.cloud.view.pay.PayItemListener;
import app.core.cloud.view.pay.PayTask;
import app.net.callback.PayListCallback;
import app.net.callback.UserLoginCallback;
import app.network.api.ApiHolder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ipaynow.wechatpay.plugin.api.WechatPayPlugin;
import com.ipaynow.wechatpay.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.wechatpay.plugin.manager.route.impl.ReceivePayResult;
import com.beltato.gamecloud.R;
import com.beltato.gamecloud.bean.PayItem;
import com.beltato.gamecloud.bean.PayOrder;
import com.beltato.gamecloud.bean.PayResult;
import com.beltato.gamecloud.bean.PayType;
import com.beltato.util.CLog;

import java.util.List;

/**
 * 充值中心.
 */
public class BuyVIPActivity extends FragmentActivity implements ReceivePayResult {
    public ImageButton backButton;
    public TextView titleView;
    public TextView vipTimeView;
    public RecyclerView gamesList;

    public TextView itemTipView;
    public RadioGroup payChoiceGroup;
    public RadioButton wechatRadio;
    public RadioButton alipayRadio;
    public TextView amountView;

    public Button buyButton;
    public LinearLayout vipZone;
    public LinearLayout hoursZone;

    public RecyclerView hourItemsList;
    public PayItemAdapter payItemAdapter;
    public HourItemAdapter hourItemAdapter;
    /**
     * Never assigned in this file, yet updatePayChoices loops over it, so it must hold a list
     * before that method is called.
     */
    public List<PayType> payTypes;
    public View closeButton;
    public View inviteZone;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, because they search the layout set here
        // and would return null without it.
        setContentView(R.layout.activity_buyvip);

        backButton = findViewById(R.id.btn_back);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("充值中心");
        vipTimeView = findViewById(R.id.tv_viptime);
        gamesList = findViewById(R.id.rv_games);

        itemTipView = findViewById(R.id.tv_itemtip);
        payChoiceGroup = findViewById(R.id.rg_choses);
        wechatRadio = findViewById(R.id.rb_wechat);
        alipayRadio = findViewById(R.id.rb_alipay);

        amountView = findViewById(R.id.tv_amount);
        buyButton = findViewById(R.id.btn_buy);

        TextView hourTitleView=findViewById(R.id.tv_hour_title);
        hourItemsList=findViewById(R.id.rv_hour_items);
        vipZone=findViewById(R.id.ly_vip_zone);
        hoursZone=findViewById(R.id.ly_hours_zone);

        payItemAdapter = new PayItemAdapter(this);
        hourItemAdapter=new HourItemAdapter(this);
        // A span count of 1 with HORIZONTAL orientation gives one row that scrolls sideways; the
        // hour list below uses the same setup.
        GridLayoutManager layoutManager =
                new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        gamesList.setLayoutManager(layoutManager);
        gamesList.setAdapter(payItemAdapter);

        GridLayoutManager hourLayoutManager =
                new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        hourItemsList.setLayoutManager(hourLayoutManager);
        hourItemsList.setAdapter(hourItemAdapter);
        // Starting state, with only the Alipay choice visible, until updatePayChoices changes it
        // for a selected item.
        wechatRadio.setVisibility(View.GONE);
        alipayRadio.setVisibility(View.VISIBLE);
        // Expiry is shown only when user info is cached in the static UserLoginCallback.userInfo
        // and its VIP flag is 1. When userInfo exists, getVip() is assumed to be non-null.
        if(UserLoginCallback.userInfo!=null&&UserLoginCallback.userInfo.getVip().getIsvip()==1){
            vipTimeView.setText("会员到期时间: "+UserLoginCallback.userInfo.getVip().getExpiration());
            vipTimeView.setVisibility(View.VISIBLE);
        }else {
            vipTimeView.setVisibility(View.GONE);
        }
        // The total starts at zero and is expected to change once an item is chosen.
        amountView.setText("总计: 0");
        itemTipView.setVisibility(View.GONE);
        inviteZone=findViewById(R.id.fl_invite);
        inviteZone.setVisibility(View.GONE);
        View inviteBtn=findViewById(R.id.btn_invite);
        closeButton=findViewById(R.id.btn_close);
        backButton.setOnClickListener(new BackClickListener(this));

        // Adapters report taps through their public listener field, assigned here after each
        // adapter is built.
        payItemAdapter.listener = new PayItemListener(this);
        hourItemAdapter.listener = new HourItemListener(this);

        buyButton.setOnClickListener(new BuyClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        // Asynchronous request for recharge options; BuyVipListener receives this activity so it
        // can act on the response.
        ApiHolder.getApiService().getRechargeConfigs(new BuyVipListener(this));
        // Registers this activity with the plugin singleton; onDestroy calls onActivityDestroy on
        // the same instance to match.
        WechatPayPlugin.getInstance().init(BuyVIPActivity.this);
    }

    /**
     * 更新支付选项.
     */
    public final void updatePayChoices(PayItem payItem) {
        // Itemtype 2 is the auto-renew item (see startWechatPay). Each pay type is shown and
        // checked only when its deductpay is 1, otherwise it is hidden and unchecked. Example:
        // [{paytype 2, deductpay 0}, {paytype 3, deductpay 1}] hides Alipay and shows WeChat
        // checked.
        if (payItem != null && payItem.getItemtype() == 2) {
            for (PayType paytype : payTypes) {
                switch (paytype.getPaytype()) {
                    case 2:
                        // 支付宝.
                        if (paytype.getDeductpay() == 1) {
                            alipayRadio.setChecked(true);
                            alipayRadio.setVisibility(View.VISIBLE);
                        } else {
                            alipayRadio.setChecked(false);
                            alipayRadio.setVisibility(View.GONE);
                        }

                        break;
                    case 3:
                        // 微信.
                        if (paytype.getDeductpay() == 1) {
                            wechatRadio.setChecked(true);
                            wechatRadio.setVisibility(View.VISIBLE);
                        } else {
                            wechatRadio.setChecked(false);
                            wechatRadio.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            // For a null item or any other item type, every listed type 2 or 3 is shown and
            // checked whatever its deductpay. A type missing from the list keeps its earlier
            // visibility.
            for (PayType type : payTypes) {
                if (type.getPaytype() == 2) {
                    // 支付宝.
                    alipayRadio.setChecked(true);
                    alipayRadio.setVisibility(View.VISIBLE);
                } else if (type.getPaytype() == 3) {
                    // 微信.
                    wechatRadio.setChecked(true);
                    wechatRadio.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 支付宝支付.
     */
    public static void startPayTask(BuyVIPActivity buyVIPActivity, PayItem payItem, PayOrder payOrder) {
        try {
            // PayTask receives the activity and order and runs on a new thread, which keeps the
            // blocking pay call off the UI thread.
            PayTask payTask = new PayTask(buyVIPActivity, payOrder);
            new Thread(payTask).start();
        } catch (Exception e) {
        }
    }

    /**
     * 微信支付.
     *
     * @param buyVIPActivity 页面.
     * @param payItem        物品.
     * @param payOrder       支付订单.
     */
    public static void startWechatPay(BuyVIPActivity buyVIPActivity, PayItem payItem,
                                      PayOrder payOrder) {
        if (payItem.getItemtype() == 2) {
            // 自动续费: the order's payparm is the signing page, opened in H5PayActivity.
            buyVIPActivity.startActivity(new Intent(buyVIPActivity, H5PayActivity.class).putExtra("web_url", payOrder.getPayparm()));
            return;
        }
        // Non-renewal items send payparm straight to the plugin. This activity is the result
        // receiver because it implements ReceivePayResult, so the outcome arrives in
        // onIpaynowTransResult.
        CLog.d("开始微信支付");
        WechatPayPlugin.getInstance()
                .setCallResultReceiver(buyVIPActivity)
                .pay(payOrder.getPayparm());

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread. That lets handleMessage touch views and call finish. Only what == 1 is
     * handled; other messages are ignored.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 支付宝支付请求结果.完成后.
                    ToastUtil2.hideLoading();
                    // msg.obj must be the raw result String; any other type fails the cast.
                    PayResult resultObj = new PayResult((String) msg.obj);
                    String resultInfo = resultObj.getResult();
                    String resultStatus = resultObj.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        CLog.d("支付成功");
                        ToastUtil2.showToast(BuyVIPActivity.this, "支付成功");
                        // Success and the pending status 8000 both close the screen. Any other
                        // status keeps it open and shows resultInfo in the toast.
                        BuyVIPActivity.this.finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        CLog.d("支付结果确认中");
                        ToastUtil2.showToast(BuyVIPActivity.this, "支付结果确认中");
                        BuyVIPActivity.this.finish();
                    } else {
                        // 其他值判断为支付失败
                        CLog.d("resultStatus:" + resultStatus + "  resultInfo:" + resultInfo);
                        CLog.d("支付宝交易状态:" + "失败");
                        ToastUtil2.showToast(BuyVIPActivity.this, "支付失败:" + resultInfo);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        WechatPayPlugin.getInstance().onActivityDestroy();
    }

    @Override
    public void onIpaynowTransResult(ResponseParams responseParams) {
        // The loading overlay is hidden first, so it is dismissed whatever the outcome, including
        // a null response.
        ToastUtil2.hideLoading();
        if (responseParams == null) {
            CLog.d("微信回调responseParams对象为空！");
            return;
        }
        // respCode is assumed non-null, because equals is called on it directly below.
        String respCode = responseParams.respCode;
        String errorCode = responseParams.errorCode;
        String respMsg = responseParams.respMsg;
        // 00代表成功.

        if (respCode.equals("00")) {
            // Only code 00 closes the screen. Codes 01, 02, 03 and anything else only show a toast
            // and log, leaving the user on this page.
            finish();
            ToastUtil2.showToast(this, "支付成功");
            CLog.d("微信交易状态:支付成功");
        } else if (respCode.equals("02")) {
            ToastUtil2.showToast(this, "退出支付");
            CLog.d("微信交易状态:退出支付");
        } else if (respCode.equals("01")) {
            ToastUtil2.showToast(this, "支付失败");
            CLog.d("微信交易状态:失败 , 错误码:  " + errorCode + "原因:" + respMsg);
        } else if (respCode.equals("03")) {
            ToastUtil2.showToast(this, "支付结果未知:" + respMsg);
            CLog.d("微信交易状态:未知 , 错误码:  " + errorCode + "原因:" + respMsg);
        } else {
            ToastUtil2.showToast(this, "未知原因支付失败");
            CLog.d("未知原因失败");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Exercises the VIP purchase flow: BuyVIPActivity with its pay items, hour items and pay-type
 * radios, RenewVipAtivity showing and closing auto-renewal, and H5PayActivity for the WeChat
 * signing page and the kpyyx link. Each test logs in its own parent phone number. The Alipay
 * result comes from PayTask.setTestResultStatus: left unset, payment fails, and the @After method
 * unsets it so a success set in one test never reaches the next. BackendServer flags such as
 * wechatDeduct and markPaid change the server's answers.
 */
package com.beltato.gamecloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import com.beltato.gamecloud.bean.UserInfo;
import com.beltato.gamecloud.view.pay.BuyVIPActivity;
import com.beltato.gamecloud.view.pay.H5PayActivity;
import com.beltato.gamecloud.view.pay.RenewVipAtivity;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PayTest extends AppTestBase {

    @After
    public void unpaidAgain() {
        com.alipay.sdk.app.PayTask.setTestResultStatus(null);
    }

    /**
     * Waits for both the pay items and the pay types, because the radios' visibility and the
     * totals depend on both.
     */
    private BuyVIPActivity openShop() {
        BuyVIPActivity activity = Robolectric.buildActivity(BuyVIPActivity.class).setup().get();
        await(() -> activity.payItemAdapter.getItemCount() > 0 && activity.payTypes != null);
        return activity;
    }

    /**
     * Scrolls first because only a bound holder can be clicked. The await ends once the list has
     * laid out that position.
     */
    private static void choose(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void buyVipRunsTheChosenPaymentAndClosesOnlyWhenPaid() {
        loginParent("13800000001");
        BuyVIPActivity activity = openShop();
        String screen = texts(activity.getWindow().getDecorView());
        assertTrue(screen, screen.contains("月卡会员") && screen.contains("5小时卡"));
        assertEquals(3, activity.payItemAdapter.getItemCount());
        assertEquals(2, activity.hourItemAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.alipayRadio.getVisibility());
        assertEquals(View.VISIBLE, activity.wechatRadio.getVisibility());

        choose(activity.gamesList, 0);
        // Pay item 0 costs 30.0, shown as the total.
        assertEquals("总计: 30.0", activity.amountView.getText().toString());
        activity.alipayRadio.performClick();
        activity.buyButton.performClick();
        // With no test status set, Alipay reports failure and the shop stays open.
        awaitToast("支付失败:");
        assertFalse(activity.isFinishing());

        activity.wechatRadio.performClick();
        activity.buyButton.performClick();
        // The WeChat path ends in a toast that payment was exited, and the shop stays open.
        awaitToast("退出支付");
        assertFalse(activity.isFinishing());

        // With status "9000" the payment is reported as successful, and only then does the shop
        // finish.
        com.alipay.sdk.app.PayTask.setTestResultStatus("9000");
        activity.alipayRadio.performClick();
        activity.buyButton.performClick();
        awaitToast("支付成功");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void renewScreenShowsTheServersAutoPayAndClosesIt() {
        UserInfo user = loginParent("13800000002");
        BuyVIPActivity shop = openShop();
        choose(shop.gamesList, 1);
        shop.buyButton.performClick();
        awaitToast("支付失败:");
        // The failed purchase of item 1 is then marked paid on the server, so the renew screen
        // below finds an active auto-renewal.
        BackendServer.markPaid(user.getUserid());

        RenewVipAtivity activity = Robolectric.buildActivity(RenewVipAtivity.class).setup().get();
        await(() -> activity.binding.renewVipLayout.getVisibility() == View.VISIBLE);
        assertEquals("续费内容: 连续包月会员", activity.binding.productText.getText().toString());
        assertEquals("续费金额: ¥25.0", activity.binding.moneyText.getText().toString());

        activity.binding.renewCloseButton.performClick();
        awaitToast("已关闭自动续费");
        // Closing renewal swaps the renew layout for the not-renewing one.
        await(() -> activity.binding.notRenewVipLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.renewVipLayout.getVisibility());
    }

    @Test
    public void payChoicesFollowTheItemTypeAndBuyNeedsAnItem() {
        loginParent("13800000003");
        BuyVIPActivity activity = openShop();
        // Buying with nothing chosen only shows a toast asking for an item.
        activity.buyButton.performClick();
        assertEquals("请选择充值项目", ShadowToast.getTextOfLatestToast());

        // itemtype 2 renews by deduction: the server lets only Alipay deduct
        choose(activity.gamesList, 1);
        assertEquals(View.VISIBLE, activity.alipayRadio.getVisibility());
        assertTrue(activity.alipayRadio.isChecked());
        assertEquals(View.GONE, activity.wechatRadio.getVisibility());
        assertFalse(activity.wechatRadio.isChecked());

        // Choosing an hour item clears the pay item choice, shows both pay types again and sets
        // the total to 6.0.
        choose(activity.hourItemsList, 0);
        assertEquals(View.VISIBLE, activity.wechatRadio.getVisibility());
        assertEquals(View.VISIBLE, activity.alipayRadio.getVisibility());
        assertEquals("总计: 6.0", activity.amountView.getText().toString());
        assertNull(activity.payItemAdapter.getChosenItem());
    }

    @Test
    public void wechatAutoRenewOpensTheSigningPageAndAKpyyxLinkClosesIt() throws Exception {
        // Lets the server accept WeChat as a deduction method for the auto-renewing item.
        BackendServer.wechatDeduct = true;
        loginParent("13800000004");
        BuyVIPActivity shop = openShop();
        choose(shop.gamesList, 1);
        shop.wechatRadio.performClick();
        shop.buyButton.performClick();
        await(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent started = shadowOf(shop).getNextStartedActivity();
        assertEquals(H5PayActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("web_url");
        // The signing page is fetched straight from the server to check that it names the product
        // and shows it as unpaid.
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, url.startsWith(host + "/sign/") && page.contains("连续包月会员") && page.contains("未支付"));

        H5PayActivity pay = Robolectric.buildActivity(H5PayActivity.class, started).setup().get();
        assertEquals("自动续费", pay.binding.toolbar.titleText.getText().toString());
        assertEquals(url, shadowOf(pay.binding.webView).getLastLoadedUrl());
        // the page hands on to WeChat, which is not installed: the page stays
        shadowOf(app).checkActivities(true);
        shadowOf(pay.binding.webView).getWebViewClient().shouldOverrideUrlLoading(pay.binding.webView, "weixin://wap/pay?prepayid=1");
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        pay.binding.toolbar.backButton.performClick();
        assertTrue(pay.isFinishing());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kpyyx://pay"));
        // The kpyyx scheme is declared for H5PayActivity, and opening it with that link finishes
        // the activity during create.
        assertEquals(H5PayActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        assertTrue(Robolectric.buildActivity(H5PayActivity.class, link).create().get().isFinishing());
    }
}

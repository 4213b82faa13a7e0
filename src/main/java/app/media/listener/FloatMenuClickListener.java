/*
 * Dispatches clicks on the in-game float menu by which button was tapped. Exit asks for
 * confirmation through the activity. Switching game clears the session and closes the activity.
 * Adding time opens the VIP purchase screen for user type 1 only. Any other view restarts the game
 * from the current session's order. The activity is reached through the menu's listener, which
 * must be a FloatMenuListener for the casts to hold.
 */
package app.media.listener;

import app.session.AppSession;
import app.ddy.DdyHelper;
import app.ddy.OrderStartCallback;
import app.net.callback.UserLoginCallback;
import app.util.ToastUtil2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.beltato.gamecloud.bean.DDYGameInfo;
import com.beltato.gamecloud.view.game.DDYMediaActivity;
import com.beltato.gamecloud.view.game.FloatMenu;
import com.beltato.gamecloud.view.pay.BuyVIPActivity;
import com.umeng.analytics.MobclickAgent;

public class FloatMenuClickListener implements View.OnClickListener {

    public final FloatMenu menu;

    public FloatMenuClickListener(FloatMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {

        // With no menu listener there is no activity to act on, so every click is ignored.
        if (menu.menuClickListener == null) return;

        if (v.equals(menu.exitButton)) {
            DDYMediaActivity activity = ((FloatMenuListener) menu.menuClickListener).activity;
            activity.showExitDialog();
            // Records an analytics event after the exit dialog is requested.
            MobclickAgent.onEvent(activity, "click_gamelogout");
        }
        else if (v.equals(menu.switchGameButton)) {
            Activity activity = ((FloatMenuListener) menu.menuClickListener).activity;
            // Clears the shared session, including the order fields that the restart branch below
            // checks.
            AppSession.getInstance().clear();
            activity.finish();
            MobclickAgent.onEvent(activity, "click_gamechange");
            menu.dismiss();
        }
        else if(v.equals(menu.addTimeButton)){
            FloatMenuListener listener = (FloatMenuListener) menu.menuClickListener;
            // Only user type 1 may buy VIP; the result returns under requestCode.
            if (UserLoginCallback.userInfo.getUsertype() == 1) {
                listener.activity.startActivityForResult(new Intent(listener.activity, BuyVIPActivity.class), listener.activity.requestCode);
            } else {
                ToastUtil2.showToast(listener.activity, "请使用家长号进行充值");
            }
        }else {
            // 用当前会话的订单信息重新启动游戏
            DDYMediaActivity activity = ((FloatMenuListener) menu.menuClickListener).activity;
            AppSession session = AppSession.getInstance();
            // Order id, game info and device status must all be present, or the click does
            // nothing. The order id is parsed as a long and passed with the ucid to DdyHelper, and
            // start reports to OrderStartCallback.
            if (!TextUtils.isEmpty(session.orderId) && session.gameInfo != null && session.deviceStatus != null) {
                DDYGameInfo info = session.getDdyGameInfo();
                DdyHelper task = new DdyHelper(info.getUcid(), Long.parseLong(info.getOrderid()));
                task.start(new OrderStartCallback(task, activity, info));
            }
        }
    }
}

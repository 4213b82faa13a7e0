/*
 * Requests WeChat login by posting a LoginTypeEvent with type 1 on the default EventBus, leaving
 * the login itself to whichever subscriber receives it. It also records an analytics event through
 * MobclickAgent.
 */
package app.login;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class WechatLoginClickListener implements View.OnClickListener {

    public WechatLoginClickListener(LoginWayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginTypeEvent event = new LoginTypeEvent();
        event.type = 1;
        EventBus.getDefault().post(event);

        MobclickAgent.onEvent(fragment.getContext(), "parentwechat_login");
    }

    public final LoginWayFragment fragment;
}

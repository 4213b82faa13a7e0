/*
 * Requests QQ login by posting a LoginTypeEvent with type 0 on the default EventBus, leaving the
 * login itself to whichever subscriber receives it. It also records an analytics event through
 * MobclickAgent.
 */
package app.login;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class QqLoginClickListener implements View.OnClickListener {

    public QqLoginClickListener(LoginWayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginTypeEvent event = new LoginTypeEvent();
        event.type = 0;
        EventBus.getDefault().post(event);

        MobclickAgent.onEvent(fragment.getContext(), "parentqq_login");
    }

    public final LoginWayFragment fragment;
}

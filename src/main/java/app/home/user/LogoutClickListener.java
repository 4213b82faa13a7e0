/*
 * Logs the user out: it records an analytics event, switches the settings view to its logged-out
 * layout, clears the static user info and the stored user id and token, and then posts a
 * LoginModeEvent.
 */
package app.home.user;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.config.LoginStore;
import app.media.event.LoginModeEvent;
import app.net.callback.UserLoginCallback;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

    public class LogoutClickListener implements View.OnClickListener {
        public final UserSettingFragment fragment;
        public LogoutClickListener(UserSettingFragment fragment){this.fragment=fragment;}

        @Override
        public void onClick(View view) {
            MobclickAgent.onEvent(fragment.getContext(),"logout");
            fragment.showLoggedOutView();
            FragmentActivity activity = fragment.getActivity();
            // Cleared before the event is posted, so RecFragment.switchLoginMode sees null and
            // empties the screenshot list.
            UserLoginCallback.userInfo  =null;
            LoginStore.getInstance(activity).setUserId("");
            LoginStore.getInstance(activity).setLoginToken("");
            EventBus.getDefault().post(new LoginModeEvent());

        }
    }

/*
 * Click handler on the user settings screen: it starts ChildCodeActivity and then records an
 * add_children analytics event, using the fragment's activity and context.
 */
package app.home.user;

import android.content.Intent;
import android.view.View;

import com.beltato.gamecloud.view.user.ChildCodeActivity;
import com.umeng.analytics.MobclickAgent;

    public class AddChildListener implements View.OnClickListener {
        public final UserSettingFragment fragment;
        public AddChildListener(UserSettingFragment fragment)
        {
            this.fragment=fragment;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(fragment.getActivity(), ChildCodeActivity.class);
            fragment.startActivity(intent);

            MobclickAgent.onEvent(fragment.getContext(),"add_children");

        }
    }

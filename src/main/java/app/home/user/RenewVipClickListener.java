/*
 * Click handler that starts RenewVipAtivity, using the fragment's hosting activity both to build
 * the Intent and to start it.
 */
package app.home.user;

import android.content.Intent;
import android.view.View;

import com.beltato.gamecloud.view.pay.RenewVipAtivity;

    public class RenewVipClickListener implements View.OnClickListener {

        public final UserSettingFragment fragment;
        public RenewVipClickListener(UserSettingFragment fragment)
        {this.fragment=fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.getActivity().startActivity(new Intent(fragment.getActivity(), RenewVipAtivity.class));
        }
    }

/*
 * Click handler for the buy-VIP button: it records an analytics event chosen from the current
 * user's membership state, then opens BuyVIPActivity from the fragment.
 */
package app.home.user;

import android.content.Intent;
import android.view.View;

import com.beltato.gamecloud.view.pay.BuyVIPActivity;
import com.umeng.analytics.MobclickAgent;

import app.net.callback.UserLoginCallback;

public class BuyVipClickListener implements View.OnClickListener
{
    private final UserSettingFragment fragment;

    public BuyVipClickListener(UserSettingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // An isvip of 1 or 2 logs the renewals event, and any other value logs charge. Both
        // branches go on to open the same purchase screen, so only the event name differs.
        if(UserLoginCallback.userInfo.getVip().getIsvip()==1 ||UserLoginCallback.userInfo.getVip().getIsvip()==2)
        {
            MobclickAgent.onEvent(fragment.getContext(),"renewals");
        }
        else
        {
            MobclickAgent.onEvent(fragment.getContext(),"charge");
        }

        Intent intent = new Intent(fragment.getContext(), BuyVIPActivity.class);
        fragment.startActivity(intent);
    }
}

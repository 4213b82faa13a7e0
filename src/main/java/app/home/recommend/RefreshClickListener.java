/*
 * Refresh button handler. It asks the API for the child's status and turns the answer into an
 * IntValue event, 1 on success and 0 on failure, which RecFragment.onGamerState shows as the
 * playing state. It then starts a screenshot request, which the 5-second throttle may turn into a
 * waiting dialog.
 */
package app.home.recommend;

import android.view.View;

import app.media.event.IntValue;
import app.network.api.ApiHolder;
import app.net.callback.ChildLoginCallback;

import org.greenrobot.eventbus.EventBus;

public class RefreshClickListener implements View.OnClickListener {
    public final RecFragment fragment;
    public RefreshClickListener(RecFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        ApiHolder.getApiService().getChildStatus(new ChildLoginCallback(){
            @Override
            public void onSuccess(String url, String orderid, String ucid) {
                EventBus.getDefault().post(new IntValue(1));
            }

            @Override
            public void onFailure(String message) {
                EventBus.getDefault().post(new IntValue(0));

            }
        });

        RecFragment.startScreenCap(fragment);
    }
}

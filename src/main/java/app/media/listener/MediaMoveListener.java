/*
 * Reacts to the movable floating icon on the media screen. Moving or hiding the icon hides the
 * operation container, and tapping it opens the drawer menu with its entry animation and hides the
 * float layout.
 */
package app.media.listener;

import android.view.View;

import com.beltato.gamecloud.view.game.DDYMediaActivity;
import com.beltato.util.CLog;
import com.beltato.util.view.MoveableView;

public class MediaMoveListener implements MoveableView.OnMoveableListener {

    public final DDYMediaActivity activity;

    public MediaMoveListener(DDYMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHide() {
        activity.opContainer.setVisibility(View.GONE);

    }

    @Override
    public void onIconClick() {
        //打开抽屉
        if(!activity.floatMenu.pendingShow||activity.floatMenu.menuView.getVisibility()!=View.VISIBLE){
            activity.floatMenu.pendingShow=true;
            CLog.d("显示抽屉");
            activity.floatMenu.menuView.setVisibility(View.VISIBLE);
            if (activity.floatMenu.animIn != null)
                activity.floatMenu.startAnimation(activity.floatMenu.animIn);
            if (activity.floatMenu.switchListener != null) {
                // 抽屉打开时隐藏浮层
                ((DrawerListener) activity.floatMenu.switchListener).activity.floatLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onMove() {
        activity.opContainer.setVisibility(View.GONE);
    }
}

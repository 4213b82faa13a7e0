/*
 * Listener for the movable icon that toggles the activity's menu view between visible and gone on
 * each icon click; moves and hides do nothing.
 */
package app.ui;

import android.view.View;

import com.beltato.gamecloud.view.Main2Activity;
import com.beltato.util.view.MoveableView3;

public class MenuToggleListener implements MoveableView3.OnMoveableListener {
    public final Main2Activity activity;

    public MenuToggleListener(Main2Activity main2Activity) {
        this.activity = main2Activity;
    }

    public void onIconClick() {
        // Any state other than VISIBLE, including INVISIBLE, switches the menu to VISIBLE.
        if (activity.menuLayer.menuView.getVisibility() == View.VISIBLE) {
            activity.menuLayer.menuView.setVisibility(View.GONE);
        } else {
            activity.menuLayer.menuView.setVisibility(View.VISIBLE);
        }
    }

    public void onMove() {
    }

    public void onHide() {
    }
}

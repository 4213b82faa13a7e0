/*
 * Drawer switch listener that only holds the media activity; MediaMoveListener casts back to it to
 * reach the activity's float layout.
 */
package app.media.listener;

import com.beltato.gamecloud.view.game.DDYMediaActivity;
import com.beltato.gamecloud.view.game.GameDrawerView;

public class DrawerListener implements GameDrawerView.OnSwitchListener {

    public final DDYMediaActivity activity;

    public DrawerListener(DDYMediaActivity activity) {
        this.activity = activity;
    }
}

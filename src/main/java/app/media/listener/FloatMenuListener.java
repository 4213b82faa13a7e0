/*
 * Menu click listener that only holds the media activity; FloatMenuClickListener casts to it to
 * reach that activity.
 */
package app.media.listener;

import com.beltato.gamecloud.view.game.DDYMediaActivity;
import com.beltato.gamecloud.view.game.FloatMenu;

public class FloatMenuListener implements FloatMenu.MenuClickListener {

    public final DDYMediaActivity activity;

    public FloatMenuListener(DDYMediaActivity activity) {
        this.activity = activity;
    }
}

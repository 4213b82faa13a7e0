/*
 * Listener for the second kind of movable view that shows a long toast on the activity when the
 * icon is clicked; moves and hides do nothing.
 */
package app.ui;

import android.widget.Toast;

import com.beltato.gamecloud.view.Main2Activity;
import com.beltato.util.view.MoveableView2;

public class MoveToastListener implements MoveableView2.OnMoveableListener {
    public final Main2Activity activity;

    public MoveToastListener(Main2Activity main2Activity) {
        this.activity = main2Activity;
    }

    public void onIconClick() {
        Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
    }

    public void onMove() {
    }

    public void onHide() {
    }
}

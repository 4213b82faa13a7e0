/*
 * Runnable that shows a one-button dialog saying no network is available and asking the user to
 * restart the game. Confirming and cancelling both finish the media activity, and any exception
 * thrown while showing the dialog is swallowed.
 */
package app.media.listener;

import app.ui.dialog2.ConfirmDialog;

import com.beltato.gamecloud.view.game.DDYMediaActivity;

public class ExitDialogTask implements Runnable {


    public final DDYMediaActivity activity;

    public ExitDialogTask(DDYMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            ConfirmDialog.showConfirm(activity, "", "确定", "当前没有可用网络, 请重新启动游戏", new ConfirmDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    activity.finish();
                }

                @Override
                public void onCancel() {
                    activity.finish();
                }
            });
        } catch (Exception e) {
        }

    }
}

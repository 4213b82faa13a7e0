/*
 * Opens DDYMediaActivity after a fresh install. It reads everything through the InstallCallback
 * that posted it and that callback's InstallStateCallback: the context, the helper's order ID and
 * ucid, and the game's login method. It then tells the session listener that the game started and
 * records a game_start analytics event.
 */
package app.ddy;

import android.content.Intent;

import com.beltato.gamecloud.view.game.DDYMediaActivity;
import com.beltato.util.CLog;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

public class LaunchMediaRunnable implements Runnable {
    public final InstallCallback owner;

    public LaunchMediaRunnable(InstallCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.owner.owner.context, DDYMediaActivity.class);
        intent.putExtra("transfer_orderid_key", this.owner.owner.helper.orderId);
        intent.putExtra("transfer_ucid_key", this.owner.owner.helper.ucid);
        intent.putExtra("game_login_method", this.owner.owner.gameInfo.getLoginmethod());
        this.owner.owner.context.startActivity(intent);
        this.owner.owner.listener.onGameStart();
        CLog.d("DDYHelper", "安装完直接启动视频流成功 耗时:" + (new Date().getTime() - this.owner.owner.helper.startTime));
        MobclickAgent.onEvent(this.owner.owner.context, "game_start");
    }
}

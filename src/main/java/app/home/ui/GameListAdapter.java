/*
 * Adapter for the grid of game tiles, where each row binds an icon, a name, a start button and an
 * optional remove button. Start taps go through one shared handler that drops rapid repeats and
 * requires a logged-in user. It then reopens the queue dialog, asks before replacing a queued
 * game, shows a new-user dialog to non-VIP users with trial time, or starts the game directly. The
 * static queued game id, set by HomeFragment's event handlers, decides both the button label and
 * which branch runs. Each button's tag holds its row position, written on bind and read on click.
 */
package app.home.ui;

import app.session.AppSession;
import app.ui.dialog2.ConfirmDialog;
import app.ui.dialog2.NewUserDialog;
import app.ui.dialog2.QueueDialog;
import app.net.callback.UserLoginCallback;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltato.gamecloud.R;
import com.beltato.gamecloud.bean.GameInfo;
import com.beltato.gamecloud.bean.UserInfo;
import com.beltato.gamecloud.view.login.LoginActivity;
import com.beltato.util.image.ImageLoaderConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter implements
        View.OnClickListener {
    //记录最后一次点击时间
    public long lastClickTime = 0;

    public Context context;
    //游戏列表数据
    public List<GameInfo> games = new ArrayList<GameInfo>();
    //当前正在排队的游戏ID，-1为无排队游戏
    public static long queuedGameId=-1;

    /**
     * Read on every bind; while false every row hides its remove button.
     */
    public boolean showRemoveButton=false;

    /**
     * Told after a direct game start and when a remove button is tapped; when null nobody is told.
     */
    public GameClickListener gameClickListener = null;

    /**
     * onGameStart is called only from the direct-start branch of onClick; onGameRemove is called
     * from GameRemoveClickListener.
     */
    public interface GameClickListener {
        //游戏点击执行回调
        public void onGameStart(GameInfo gameInfo);

        //游戏删除点击回调
        public void onGameRemove(GameInfo gameInfo);
    }

    /**
     * The context is used for dialogs and activity starts and is cast to FragmentActivity in those
     * branches, so it must be one.
     */
    public GameListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the default type, so every row shares one view type and one layout.
        return super.getItemViewType(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching (false) because the RecyclerView adds the item view itself.
        return new GameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_game, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameViewHolder gameHolder = (GameViewHolder) holder;
        GameInfo gameInfo = games.get(position);

        gameHolder.onBindViewHolder(gameInfo);
        // Positions are stored as tags because holders are recycled; the click handlers read the
        // tag to find the current GameInfo.
        gameHolder.actionButton.setTag(position);
        gameHolder.removeButton.setTag(position);
        gameHolder.removeButton.setVisibility(showRemoveButton?View.VISIBLE:View.GONE);
        //游戏ID与正在排队游戏ID相同,按钮显示为排队中，并且可以再次点击进入排队页面
        if(queuedGameId!=-1 && queuedGameId==gameInfo.getGameid()){
            gameHolder.actionButton.setText("排队中");
        }
        else{
            gameHolder.actionButton.setText("启动");
        }
    }

    @Override
    public void onClick(View view) {
        //防重复点击代码
        if (System.currentTimeMillis() - lastClickTime < 500) {
            // A tap within 500 ms of the last accepted one is dropped; for example, with taps at
            // 1000 and 1300 ms only the first counts.
            return;
        }
        lastClickTime = System.currentTimeMillis();

        // Reads the position written in onBindViewHolder.
        int position = (Integer) view.getTag();
        GameInfo gameInfo = games.get(position);
        //判断点击游戏是否为正在排队或游玩的游戏
        //查询用户信息，如果用户信息为空，不允许操作
        if (UserLoginCallback.userInfo != null) {
            UserInfo.VipBean vipBean = UserLoginCallback.userInfo.getVip();

            //已经排队成功，点击打开排队信息页面
            if (queuedGameId == gameInfo.getGameid()) {
                // This branch and the ones below need the context to be a FragmentActivity for its
                // fragment manager.
                FragmentActivity activity = (FragmentActivity) context;
                QueueDialog.queueRequested=true;
                // A new dialog is created only when none exists or the current one is hidden, so
                // repeated taps do not stack visible dialogs.
                if(QueueDialog.queueDialog == null
                        || QueueDialog.queueDialog.isHidden()) {
                    QueueDialog.queueDialog = new QueueDialog();
                    QueueDialog.queueDialog.show(activity.getSupportFragmentManager(), "queue");
                }
            } //正在排队的游戏不是当前点击的游戏，采取确认询问是否更换游戏
            else if (queuedGameId != -1) {
                // On confirm, the queue state and session are cleared and the same button is
                // clicked again. That re-enters onClick with no queued game, so it reaches the
                // normal start branch, still subject to the 500 ms guard.
                ConfirmDialog.showConfirm((FragmentActivity) context, "取消", "确定更换",
                        "正在排队中, 确定要更换游戏?", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        //停止游戏操作
                        QueueDialog.queueRequested = true;
                        queuedGameId = -1;
                        AppSession.getInstance().clear();
                        //执行游戏开始操作
                        view.performClick();
                    }

                    @Override
                    public void onCancel() {
                    }
                });

            }
            //正常状态进入游戏
            else {
                // Non-VIP users with trial time left get the new-user dialog, whose OK starts the game.
                QueueDialog.queueRequested = true;
                //判断用户的VIP状态
                if (vipBean.getIsvip() == 0
                        && UserLoginCallback.userInfo.getThetrialtime() > 0) {
                    // The callback holds this adapter and the tapped game so the game can be
                    // started from the dialog.
                    NewUserDialog newUserDialog = new NewUserDialog();
                    newUserDialog.callback = new StartGameCallback(this, gameInfo);
                    newUserDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "newUser");
                } else {
                    //直接游玩游戏
                    AppSession.getInstance().startGame(context, gameInfo);
                    // No game start is reported when the new-user dialog path is taken.
                    if(gameClickListener!=null){
                        gameClickListener.onGameStart(gameInfo);
                    }
                }
            }
        } else {
            //用户未登陆,执行登陆流程
            Intent intent = new Intent(context, LoginActivity.class);
            // Only the login screen is opened; the tapped game is not started afterwards.
            context.startActivity(intent);
        }
    }

    //新用户弹框确认后启动所点击的游戏
    public static class StartGameCallback implements NewUserDialog.NewUserCallback {
        public final GameListAdapter adapter;
        public final GameInfo game;

        public StartGameCallback(GameListAdapter adapter, GameInfo game) {
            this.adapter = adapter;
            this.game = game;
        }
    }

    //游戏项目视图管理
    public class GameViewHolder extends RecyclerView.ViewHolder {
        //所属的适配器
        public final GameListAdapter adapter = GameListAdapter.this;
        public ImageView icon;
        public TextView nameView;
        public Button actionButton;
        public Button removeButton;

        /**
         * Views are looked up once per holder and listeners are wired here rather than on each
         * bind.
         */
        public GameViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_game);
            nameView = itemView.findViewById(R.id.tv_gamename);
            actionButton = itemView.findViewById(R.id.btn_gameClick);
            removeButton = itemView.findViewById(R.id.btn_remove);
            // All start buttons share the adapter as listener, while each remove button gets its
            // own listener tied to this holder.
            actionButton.setOnClickListener(GameListAdapter.this);
            removeButton.setOnClickListener(new GameRemoveClickListener(this));

        }


        /**
         * Sets only the icon and name; the button text, tags and remove visibility are set
         * afterwards by the adapter's onBindViewHolder.
         */
        public void onBindViewHolder(final GameInfo gameInfo) {
            ImageLoader.getInstance().displayImage(gameInfo.getGameicon(), icon, ImageLoaderConfig.getNormalConfig(icon.getContext()));
            nameView.setText(gameInfo.getGamename());
        }

    }
}

/*
 * Shows the signed-in user's game history as a three-column grid, requested from the history API
 * one page at a time with a count of 18. refreshGames resets paging to page 1 and either shows a
 * login prompt or loads the first page. LoadMoreScrollListener and HistoryGameCallback then append
 * later pages, sharing the page and lastPageReached fields. Tapping back enters edit mode, where
 * RemoveGameListener confirms and drops a game locally. The fragment registers with EventBus in
 * onCreate and unregisters in onDetach; it reloads on login-mode events and redraws when the
 * queued game changes.
 */
package app.history.ui;

import app.media.event.GameQueueEvent;
import app.media.event.LoginModeEvent;
import app.net.callback.GameListCallback;
import app.net.callback.UserLoginCallback;
import app.network.api.ApiHolder;
import app.home.ui.GameListAdapter;
import app.util.ToastUtil2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltato.gamecloud.R;
import com.beltato.gamecloud.bean.GameInfo;
import com.beltato.gamecloud.bean.PageInfo;
import com.beltato.gamecloud.view.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public GameListAdapter adapter;
    public ImageButton backButton;
    public Button cancelButton;
    public TextView noGameText;
    public TextView titleView;
    public FrameLayout noGameLayout;

    /**
     * Number of the last page requested. refreshGames resets it to 1, the scroll listener
     * increments it before each request, and a failed load decrements it.
     */
    public int page = 1;

    /**
     * Set when the server marks a page as last, or when no user is signed in, so the scroll
     * listener stops requesting pages; each refresh clears it again.
     */
    public boolean lastPageReached = false;

    public HistoryFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDetach; the @Subscribe methods below receive events only
        // while the fragment is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_history, container, false);
        recyclerView = rootView.findViewById(R.id.rv_games);
        backButton = rootView.findViewById(R.id.btn_back);

        //标题
        titleView = rootView.findViewById(R.id.tv_title);
        titleView.setText("历史游戏");

        adapter = new GameListAdapter(getContext());
        // Vertical grid of three columns; LoadMoreScrollListener casts the layout manager back to
        // GridLayoutManager, so it must stay a grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Adapter clicks go to RemoveGameListener, whose onGameStart does nothing, so on this
        // screen only removal reacts.
        adapter.gameClickListener = new RemoveGameListener(this);

        noGameLayout = rootView.findViewById(R.id.fl_nogame);

        // Here the back button does not navigate; it switches the grid into edit mode.
        backButton.setOnClickListener(new EditModeClickListener(this));

        cancelButton = rootView.findViewById(R.id.btn_cancel);
        // Cancel stays hidden until edit mode is entered.
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new ExitEditModeClickListener(this));

        noGameText = rootView.findViewById(R.id.tv_nogame);
        //加载历史游戏数据
        refreshGames();
        // The scroll listener reads and writes this fragment's page and lastPageReached to load
        // later pages.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        // Runs after refreshGames has started its request. The list is emptied and the grid shown
        // at once; for a signed-in user the callback sets the final visibility when it answers.
        if (adapter != null) {
            adapter.games = new ArrayList<>();
            adapter.notifyDataSetChanged();
            noGameLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        return rootView;
    }


    /**
     * Restarts paging from page 1. Without a signed-in user it marks the last page as reached, so
     * scrolling loads nothing, and shows an HTML login prompt that opens LoginActivity when
     * tapped. Otherwise it requests page 1 and keeps the empty layout up until the answer arrives.
     */
    public final void refreshGames() {
        lastPageReached = false;
        page = 1;
        if (UserLoginCallback.userInfo == null) {
            lastPageReached = true;
            noGameLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            String message = getString(R.string.str_his_login);
            noGameText.setText(Html.fromHtml(message));
            noGameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HistoryFragment.this.getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            //加载历史游戏数据
            noGameLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Page is always 1 here, and 18 is the same count the scroll listener passes, so every
            // history request asks for the same amount.
            ApiHolder.getApiService().getHistoryList(0L, null, page, 18, new GameListCallback() {
                @Override
                public void onSuccess(List<GameInfo> games, PageInfo page) {
                    // This page parameter shadows the fragment's page field; it is the server's
                    // PageInfo, not the counter.
                    if (page.getIsLastPage() == 1) {
                        lastPageReached = true;
                    }
                    if (games != null && games.size() != 0) { //数据为空的时候显示为无数据状态
                        // The first page replaces the list outright, whereas HistoryGameCallback
                        // appends later pages.
                        adapter.games = games;
                        adapter.notifyDataSetChanged();
                        noGameLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        noGameLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        noGameText.setText("暂无历史游戏");
                        // Removes the login click handler that a signed-out refresh may have left
                        // on the same text view.
                        noGameText.setOnClickListener(null);
                    }
                }

                @Override
                public void onFailure(String error) {
                    ToastUtil2.showToast(getContext(), "获取游戏数据失败:" + error);
                }
            });
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so returning from LoginActivity after signing in shows
        // the user's history.
        refreshGames();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchLoginMode(LoginModeEvent event) {
        // A login-mode event may change UserLoginCallback.userInfo, which refreshGames checks to
        // choose between the prompt and the list.
        refreshGames();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameQueueEvent(GameQueueEvent event) {

        // queuedGameId is static on GameListAdapter, so every adapter instance sees it; the redraw
        // lets cards reflect the new queued game.
        if (event.queued) {
            try {
                // A non-numeric gameId is ignored and leaves the previous queued id in place.
                GameListAdapter.queuedGameId = Long.parseLong(event.gameId);
                adapter.notifyDataSetChanged();
            } catch (Exception ignored) {
            }
        } else {
            // -1 is written whenever the event says nothing is queued.
            GameListAdapter.queuedGameId = -1;
            adapter.notifyDataSetChanged();
        }
    }

}

/*
 * Home screen with a type tab bar, an advert carousel and a three-column game grid. onCreateView
 * builds the views and wires the listener classes, each of which holds this fragment and reads or
 * writes its public fields. Each onResume calls loadData, which after authorization triggers
 * auto-login and requests the type list and adverts. The type reply creates tabs, selecting a tab
 * loads the first page, and scrolling loads more pages using page, lastPage and selectedType.
 * Queue and login-mode events set or reset the adapter's queued game id and redraw the grid.
 */
package app.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.beltato.gamecloud.R;
import com.beltato.gamecloud.bean.AdvertInfo;
import com.beltato.gamecloud.bean.GameType;
import com.beltato.util.CLog;
import com.beltato.util.view.carousel.CarouselView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.media.event.GameQueueEvent;
import app.media.event.LoginModeEvent;
import app.net.callback.UserLoginCallback;
import app.network.api.ApiHolder;
import app.network.api.PrefsHelper;

public class HomeFragment extends Fragment {

    public View rootView;
    public TabLayout tabLayout;
    public CarouselView banner;
    public RecyclerView gameList;
    public GameListAdapter gameAdapter;
    public TextView titleView;
    public ImageButton searchButton;
    public LinearLayout titleBar;
    public LinearLayout searchBar;
    public EditText searchInput;
    public Button cancelSearchButton;
    public ImageButton beginSearchButton;

    //广告信息
    public AdvertInfo advert;

    //选中的游戏类型
    public GameType selectedType;
    //游戏列表分页
    public int page;
    //游戏列表是否为最后一页
    public boolean lastPage;

    /**
     * Paging starts at page 1 and not-last; the type and advert stay null until their replies
     * arrive.
     */
    public HomeFragment() {
        advert = null;
        selectedType = null;
        page = 1;
        lastPage = false;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDetach. Both event handlers use gameAdapter, which
        // is created only in onCreateView.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        banner = rootView.findViewById(R.id.cv_list);
        gameList = rootView.findViewById(R.id.rv_games);
        ImageButton backButton = rootView.findViewById(R.id.btn_back);
        titleView = rootView.findViewById(R.id.tv_title);
        searchButton = rootView.findViewById(R.id.btn_search);

        // Selecting the title lets a TextView with marquee ellipsizing scroll the joined notice
        // text.
        titleView.setSelected(true);

        gameAdapter = new GameListAdapter(getContext());

        // Three columns, vertical. Both scroll listeners cast the layout manager to
        // GridLayoutManager, so it must stay one.
        GridLayoutManager layoutManager= new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false);
        gameList.setLayoutManager(layoutManager);
        gameList.setAdapter(gameAdapter);

        titleBar = rootView.findViewById(R.id.ll_titlebar);
        searchBar = rootView.findViewById(R.id.ll_searchbar);
        searchInput = rootView.findViewById(R.id.et_search);
        cancelSearchButton = rootView.findViewById(R.id.btn_cancel_search);
        beginSearchButton = rootView.findViewById(R.id.btn_beginsearch);

        //打开搜索栏
        searchButton.setOnClickListener(new OpenSearchClickListener(this));

        //关闭搜索栏
        cancelSearchButton.setOnClickListener(new CloseSearchClickListener(this));
        //开始执行搜索
        beginSearchButton.setOnClickListener(new SearchClickListener(this));

        //设置banner广告点击响应
        banner.setOnItemClickListener(new BannerClickListener(this));

        //设置轮播图片自动切换时间
        banner.setAutoSwitch(5000);

        //设置输入框搜索键响应
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        //设置游戏列表项目点击
        gameAdapter.gameClickListener = new NoOpGameItemListener(this);

        //设置游戏列表滚动动作，加载下一页数据
        gameList.addOnScrollListener(new GameListScrollListener(this));

        //设置游戏类型标签切换事件
        tabLayout.addOnTabSelectedListener(new GameTypeTabListener(this));

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CLog.d("主页onResume");
        // Runs on every resume, so coming back to the screen rebuilds the tabs and fetches the
        // adverts again.
        loadData();
    }

    /**
     * Returns early until the stored hasauth flag is true; after that the two requests are
     * independent and their replies can arrive in either order.
     */
    public void loadData() {
        //检查是否进行用户认证，未认证则不进行数据下载
        if(!PrefsHelper.getInstance(getActivity()).preferences.getBoolean("hasauth",false)){
            return;
        }
        //获取用户状态信息
        UserLoginCallback.autoLogin(getContext());

        //加载游戏类型数据
        ApiHolder.getApiService().getGameTypeDict(new HomeGameTypeCallback(this));
        //查询广告信息
        ApiHolder.getApiService().getAd(new HomeAdvertCallback(this));
    }


    /**
     * Runs on the main thread because it touches the adapter. The queued id is static, so this
     * reset applies to every GameListAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchLoginMode(LoginModeEvent event) {
        //切换登陆模式后，重置排队状态
        gameAdapter.queuedGameId=-1;
        gameAdapter.notifyDataSetChanged();
    }

    /**
     * For example, a queued event with gameId "42" makes the tile with id 42 read 排队中; any event
     * that is not queued clears the id whatever its gameId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameQueueEvent(GameQueueEvent event) {
        //刷新相关游戏的按钮
        if (event.queued) {
            try {
                // A non-numeric id is ignored and the previous state is kept.
                gameAdapter.queuedGameId = Long.parseLong(event.gameId);
                gameAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
            }
        } else {
            gameAdapter.queuedGameId = -1;
            gameAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows game search results as a three-column grid. onCreateView inflates the layout, binds the
 * list to a GameListAdapter, attaches item-click, back and scroll listeners, and then calls
 * search(). search() requests the first page for the current keyword and passes the response to
 * SearchResultCallback. The listeners and the callback each receive this fragment, so its public
 * paging fields and views can be reached from them.
 */
package app.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.api.ApiHolder;
import com.beltato.gamecloud.R;

public class SearchFragment extends Fragment {

    public GameListAdapter adapter;
    /**
     * Page number sent with each request; search() puts it back to 1 before asking for results.
     */
    public int pageIndex = 1;
    public boolean lastPage = false;
    /**
     * Sent as the search text. Nothing here assigns it, so the first search() from onCreateView
     * uses whatever was set before the view existed, or null if nothing was.
     */
    public String keyword;

    public View rootView;
    public RecyclerView resultList;
    public ImageButton backButton;
    public TextView titleView;
    public FrameLayout noGameLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView =  inflater.inflate(R.layout.fragment_searchgame, container, false);

        resultList = rootView.findViewById(R.id.rv_games);
        backButton = rootView.findViewById(R.id.btn_back);
        titleView = rootView.findViewById(R.id.tv_title);
        titleView.setText("搜索结果");
        //初始化Adapter
        adapter = new GameListAdapter(getContext());
        //设置布局管理器

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false);
        resultList.setLayoutManager(gridLayoutManager);
        //设置adapter
        resultList.setAdapter(adapter);

        adapter.gameClickListener = new EmptySearchItemListener(this);

        noGameLayout = rootView.findViewById(R.id.fl_nogame);
        backButton.setOnClickListener(new SearchBackClickListener(this));


        // The scroll listener holds this fragment, which owns pageIndex and lastPage.
        resultList.addOnScrollListener(new SearchScrollListener(this));
        // Every view that search() touches is assigned above this call, so the first page can be
        // requested as soon as the view exists.
        search();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts again from page 1 and clears lastPage. The empty-result layout is hidden and the list
     * shown before any response arrives.
     */
    public final void search(){

        // adapter is only assigned in onCreateView, so a call to search() before the view is
        // created does nothing and never touches the unassigned views.
        if (adapter != null) {

            lastPage = false;
            pageIndex = 1;

            // Asks for 18 games per page, which is six full rows of the three-column grid, with 0L
            // as the first argument; the callback is handed this fragment.
            ApiHolder.getApiService().getGameList(0L, keyword, pageIndex, 18, new SearchResultCallback(SearchFragment.this));

            noGameLayout.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
        }
    }
}

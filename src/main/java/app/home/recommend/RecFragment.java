/*
 * Fragment that lists up to three recent screenshots, each with a time caption, plus a label for
 * the child's playing state. A click runs startScreenCap, which throttles requests and asks the
 * API for the child's status. ScreenCapLoginCallback then fetches the picture, and saveScreenCap
 * puts it at the top of the adapter's list and posts a refresh to the UI thread. EventBus events
 * update the state label (IntValue) and, after logout, empty and hide the list (LoginModeEvent).
 * The fragment registers on the bus in onCreate and unregisters in onDetach.
 */
package app.home.recommend;

import app.util.ToastUtil2;
import app.client.main.home.dialog.WaitingDialog;
import app.media.event.IntValue;
import app.media.event.LoginModeEvent;
import app.network.api.ApiHolder;
import app.net.callback.UserLoginCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltato.gamecloud.R;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecFragment extends Fragment {

    public View rootView;
    public TextView statusText;
    public Button refreshButton;
    public RecyclerView recyclerView;
    public RecAdapter adapter;
    public Button showRecButton;
    /**
     * Formats each new screenshot's caption in the device's default time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Milliseconds since the epoch of the last accepted request; 0 lets the next request through
     * at once, which ShowRecClickListener relies on.
     */
    public long lastCaptureTime = 0;

    /**
     * Cached so onCreateView can show a state that arrived before the views existed.
     */
    public boolean gamerState = false;
    public RecFragment() {
        // Required empty public constructor
    }

    /**
     * Example: a click 3200 ms after the last accepted one gives dt = 3200 < 5000, so only a
     * waiting dialog appears and lastCaptureTime stays as it was. At 5000 ms or later the request
     * goes ahead.
     */
    public static void startScreenCap(RecFragment fragment){
        // at most one screenshot request every 5 seconds
        long now = System.currentTimeMillis();
        long dt = now - fragment.lastCaptureTime;
        if(dt <5000){
            WaitingDialog dialog = new WaitingDialog();
            dialog.show(fragment.getFragmentManager(),"waiting");
            return;
        }

        // Stored before the network call, so the 5-second window runs from the request and not
        // from its answer, and a second click while the first is in flight is throttled too.
        fragment.lastCaptureTime = now;

        MobclickAgent.onEvent(fragment.getContext(),"click_screenshot");
        // ScreenCapLoginCallback hides this indicator in both onSuccess and onFailure.
        ToastUtil2.showLoading(fragment.getActivity());
        ApiHolder.getApiService().getChildStatus(new ScreenCapLoginCallback(fragment));


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets switchLoginMode and onGamerState receive events; their ThreadMode.MAIN runs them on
        // the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView= inflater.inflate(R.layout.fragment_rec, container, false);

        TextView titleView;
        titleView = rootView.findViewById(R.id.tv_title);
        refreshButton = rootView.findViewById(R.id.btn_refresh);
        statusText = rootView.findViewById(R.id.tv_gamerstate);

        recyclerView = rootView.findViewById(R.id.rv_games);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new RecAdapter(getContext());
        recyclerView.setAdapter(adapter);

        showRecButton = rootView.findViewById(R.id.btn_showrec);
        showRecButton.setOnClickListener(new ShowRecClickListener(this));
        refreshButton.setOnClickListener(new RefreshClickListener(this));

        // Shows any state received before the view existed, since setGamerState skips the label
        // while statusText is null.
        setGamerState(  gamerState);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchLoginMode(LoginModeEvent mode){

        // Acts only when no user is logged in: it empties the list and brings back the show
        // button, so the previous account's screenshots leave the screen.
        if(UserLoginCallback.userInfo ==null){
            adapter.items.clear();
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            refreshButton.setVisibility(View.GONE);
            showRecButton.setVisibility(View.VISIBLE);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGamerState(IntValue state) {
        // 1 means playing; any other value, including the 0 posted after a failed status check,
        // means not playing.
        setGamerState(state.value == 1);
    }

    /**
     * Example: with items [A, B, C], a new screenshot D first removes C, the last and oldest
     * entry, then is inserted at index 0, giving [D, A, B].
     */
    public static void saveScreenCap(RecFragment fragment,long orderId, byte[] bytes) {
        RecAdapter.RecItem item = new RecAdapter.RecItem();
        item.image = bytes;
        item.text = fragment.dateFormat.format(new Date());
        RecAdapter adapter = fragment.adapter;
        // keep only the 3 newest screenshots
        if(adapter.items.size() >=3){
            adapter.items.remove(adapter.items.size()-1);
        }
        adapter.items.add(0,item);

        // A fragment that left its activity before the screenshot came has no list to refresh.
        if(fragment.getActivity()!=null){
            fragment.getActivity().runOnUiThread(new NotifyDataRunnable(fragment));
        }
    }

    public void setGamerState(boolean gamerState) {
        // Stored first, so the value survives while the view is absent and onCreateView can apply
        // it later.
        this.gamerState = gamerState;
        if(statusText!=null){
            statusText.setText(gamerState?"":"");
        }
    }
}

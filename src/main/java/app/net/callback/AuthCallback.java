package app.net.callback;

import android.content.Context;

import com.base.util.ToastUtil;
import com.google.gson.Gson;
import com.beltato.gamecloud.bean.UrlInfo;
import com.beltato.gamecloud.view.MainActivity;
import com.beltato.gamecloud.view.MainAuthListener;
import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;

import org.json.JSONObject;

import java.util.List;

import app.home.ui.HomeFragment;
import app.log.ErrorLogger;
import app.network.api.DesUtil;
import app.network.api.PrefsHelper;
import app.ui.MainUpdateCallback;

public abstract class AuthCallback implements NetUtil.HttpCallback {

    public Context context = null;

    public AuthCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onHttpResult(int status, String response) {
        if (status == 200) {
            try {
                JSONObject obj = new JSONObject(response);
                String data = obj.getString("data");
                String json = DesUtil.decrypt(data);
                UrlInfo info = new Gson().fromJson(json, UrlInfo.class);
                // If getUrls returns null, the for-each throws and the catch branch runs before
                // anything is stored.
                List<UrlInfo.UrlsBean> urls = info.getUrls();
                for (UrlInfo.UrlsBean urlsBean : urls) {
                    // The key is the index as text, so index 3 is stored under "3". A repeated
                    // index overwrites the earlier URL.
                    PrefsHelper.getInstance(context).editor.putString("" + urlsBean.getIndex(), urlsBean.getUrl()).commit();
                }
                // Set only after every URL is committed, so an exception inside the loop leaves
                // "hasauth" unset.
                PrefsHelper.getInstance(context).editor.putBoolean("hasauth", true).commit();
                // this callback is always the main activity's auth listener
                MainAuthListener listener = (MainAuthListener) this;
                MainActivity activity = listener.parent.activity;
                MainHandler.post(new MainUpdateCallback(activity, activity));
                HomeFragment homeFragment = listener.parent.activity.homeFragment;
                // The fragment may not exist yet, in which case only the activity update is
                // posted.
                if (homeFragment != null) {
                    homeFragment.loadData();
                }
                CLog.d("auth", "");
            } catch (Exception e) {
                ErrorLogger.logHttpError("", status);
                ToastUtil.showToast(context, "" + response);
            }
        } else {
            ErrorLogger.logHttpError("", status);
        }
    }

}

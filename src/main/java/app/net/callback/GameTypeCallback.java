package app.net.callback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltato.gamecloud.bean.GameType;
import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;

import java.util.List;

import org.json.JSONObject;

import app.home.ui.GameTypeListener;
import app.network.api.DesUtil;
import app.util.ToastUtil2;

public abstract class GameTypeCallback implements NetUtil.HttpCallback {
    @Override
    public void onHttpResult(int status, String response) {
        if (status == 200) {
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.getInt("code");
                if (code == 1) {
                    String data = obj.getString("data");
                    String json = DesUtil.decrypt(data);
                    Gson gson = new Gson();
                    // The TypeToken subclass carries the element type, so each entry becomes a
                    // GameType.
                    List<GameType> typeList = gson.fromJson(json,
                            new TypeToken<List<GameType>>() {
                            }.getType());

                    onSuccess(typeList);
                } else {
                    String msg = obj.getString("msg");
                    onFailure(msg);
                }
            } catch (Exception e) {
                // this callback is always the home screen's game type listener
                ToastUtil2.showToast(((GameTypeListener) this).fragment.getContext(), "");
                // This path also covers exceptions thrown inside onSuccess or onFailure.
                CLog.e("getgroup", "");
            }
        } else {
            ToastUtil2.showToast(((GameTypeListener) this).fragment.getContext(), "");
        }
    }

    public abstract void onSuccess(List<GameType> typeList);

    public abstract void onFailure(String msg);

}

package app.net.callback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltato.gamecloud.bean.GameInfo;
import com.beltato.gamecloud.bean.PageInfo;
import com.beltato.util.CLog;
import com.beltato.util.net.NetUtil;

import java.util.List;

import org.json.JSONObject;

import app.network.api.DesUtil;

public abstract class GameListCallback implements NetUtil.HttpCallback {
    @Override
    public void onHttpResult(int status, String response) {
        if (status == 200) {
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.getInt("code");
                if (code == 1) {
                    String data = obj.getString("data");

                    JSONObject dataObject = new JSONObject(DesUtil.decrypt(data));

                    CLog.d("" + dataObject.toString());

                    Gson gson = new Gson();
                    // The anonymous TypeToken keeps the generic List<GameInfo> type at runtime, so
                    // Gson builds GameInfo elements instead of plain maps.
                    List<GameInfo> gameInfos = gson.fromJson(dataObject.getString("rdata"),
                            new TypeToken<List<GameInfo>>() {
                            }.getType());
                    // getString throws if "pages" is absent, sending the whole page to the failure
                    // path even when "rdata" parsed.
                    PageInfo pageInfo = gson.fromJson(dataObject.getString("pages"),
                            PageInfo.class);

                    onSuccess(gameInfos, pageInfo);
                    CLog.d("");
                } else {
                    String msg = obj.getString("msg");
                    onFailure(msg);
                }
            } catch (Exception e) {
                // An exception inside onSuccess also lands here, so a subclass may get onFailure
                // after onSuccess.
                onFailure("");
                CLog.e("getgroup", "");
            }
        } else {
            onFailure("");
        }
    }

    public abstract void onSuccess(List<GameInfo> gameInfos, PageInfo pageInfo);

    public abstract void onFailure(String msg);


}

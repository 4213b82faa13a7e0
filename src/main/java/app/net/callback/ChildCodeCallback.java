package app.net.callback;

import com.beltato.gamecloud.view.user.ChildCodeListener;
import com.beltato.util.image.ImageLoaderConfig;
import com.beltato.util.net.NetUtil;

import org.json.JSONObject;

import app.log.ErrorLogger;
import app.util.ToastUtil2;
import app.network.api.DesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class ChildCodeCallback implements NetUtil.HttpCallback {
    @Override
    public void onHttpResult(int status, String response) {
        if (status == 200) {
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.getInt("code");
                if (code == 1) {
                    String data = obj.getString("data");
                    String json = DesUtil.decrypt(data);
                    JSONObject dataObj = new JSONObject(json);
                    // Both fields default to "", so a missing key shows empty text and a blank
                    // image URL instead of throwing.
                    String authCode = dataObj.optString("authcode", "");
                    String imageUrl = dataObj.optString("rcodeurl", "");

                    // this callback is always the child code screen's listener
                    final ChildCodeListener listener = (ChildCodeListener) this;
                    listener.activity.codeView.setText(authCode);
                    // Loading is asynchronous; the code text is already set before the image
                    // arrives.
                    ImageLoader.getInstance().displayImage(imageUrl, listener.activity.codeImageView,
                            ImageLoaderConfig.getNormalConfig(listener.activity));
                } else {
                    ToastUtil2.showToast(((ChildCodeListener) this).activity, obj.getString("msg"));
                }
            } catch (Exception e) {
                ErrorLogger.logHttpError("", status);

            }
        } else {
            ErrorLogger.logHttpError("", status);
        }
    }
}

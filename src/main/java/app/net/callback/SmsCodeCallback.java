package app.net.callback;

import app.login.SendCodeListener;

import android.widget.Toast;

import com.beltato.util.net.NetUtil;

import org.json.JSONObject;

public abstract class SmsCodeCallback implements NetUtil.HttpCallback {

    @Override
    public void onHttpResult(int status, String response) {
        String msg = "";
        if (status == 200) {
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.getInt("code");
                if (code == 1) {
                    // this callback is always the send-code button's listener
                    final SendCodeListener listener = (SendCodeListener) this;

                    // There is no success hook; this toast is the only signal that the code was
                    // sent.
                    Toast.makeText(listener.clickListener.fragment.getActivity(), "验证码已经发送请查收", Toast.LENGTH_SHORT).show();
                } else {
                    msg = obj.getString("msg");
                    onFailure(msg);
                }
            } catch (Exception e) {
                onFailure("");
            }
        } else {
            onFailure("");
        }
    }

    public abstract void onFailure(String msg);
}

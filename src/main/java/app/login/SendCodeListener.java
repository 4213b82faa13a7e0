/*
 * Abstract SmsCodeCallback that stores the SendCodeClickListener that sent the request, so its
 * result can be traced back to that click.
 */
package app.login;

import app.net.callback.SmsCodeCallback;

/**
 * 发送短信验证码请求的回调 (由SendCodeClickListener创建)
 * SmsCodeCallback在发送成功时通过clickListener找到所在的LoginWayFragment来提示
 */
public abstract class SendCodeListener extends SmsCodeCallback {

    public SendCodeListener(SendCodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 发出请求的点击监听器
     */
    public final SendCodeClickListener clickListener;
}

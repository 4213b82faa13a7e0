/*
 * Receives a request outcome: either the resulting data or the failure.
 */
package com.zalrezo.ddy.net.callback;

/**
 * <b>功能描述：</b>网络访问返回数据的回调 <br>
 */
public interface UiDataCallback {
    void uiDataSuccess(Object data);
    void uiDataError(Exception e);
}

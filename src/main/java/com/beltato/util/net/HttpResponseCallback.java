package com.beltato.util.net;

/**
 * Http响应处理接口
 */
public interface HttpResponseCallback {
    /**
     * @param statusCode http请求的状态
     * @param msg        错误信息
     */
    void onFail(int statusCode, String msg); // http响应失败

    /**
     * @param response http的响应内容
     */
    void onSuccess(String response);
}

/*
 * Builds the API objects: bindAPI returns a java.lang.reflect.Proxy whose calls all go to one
 * ApiInvocationHandler. HttpCallback receives a status and a response text.
 */
package com.beltato.util.net;

import com.beltato.util.net.typer.callback.ParamHandlerCallback;

import java.lang.reflect.Proxy;

/**
 * Binds an API interface annotated with @Request, @SignParam, @NoSignParam and @Result to HTTP
 * requests: each call is sent off the main thread and its answer comes back on the main thread.
 */
public class NetUtil {

    public interface HttpCallback {
        void onHttpResult(int status, String response);
    }

    /**
     * paramHandler may be null, and then requests are sent exactly as the annotations describe
     * them.
     */
    @SuppressWarnings("unchecked")
    public static <T> T bindAPI(Class<T> api, ParamHandlerCallback paramHandler) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class[]{api},
                new ApiInvocationHandler(paramHandler));
    }
}

/*
 * InvocationHandler behind NetUtil.bindAPI. For each call it reads the method's @Request type and
 * url. Constant parameters come from method-level @SignParam and @NoSignParam, and argument values
 * come from parameter annotations. The @Result argument becomes the callback. The model passes
 * through the optional ParamHandlerCallback and is then sent by a new HttpTask with a
 * StandardHttpFrame.
 */
package com.beltato.util.net;

import com.beltato.util.net.frame.StandardHttpFrame;
import com.beltato.util.net.model.HttpRequestModel;
import com.beltato.util.net.typer.callback.ParamHandlerCallback;
import com.beltato.util.net.typer.tag.NoSignParam;
import com.beltato.util.net.typer.tag.Request;
import com.beltato.util.net.typer.tag.Result;
import com.beltato.util.net.typer.tag.SignParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Turns one call of a bound API method into an HttpRequestModel and hands it to an HttpTask.
 */
public class ApiInvocationHandler implements InvocationHandler {
    public ParamHandlerCallback paramHandler;

    public ApiInvocationHandler(ParamHandlerCallback paramHandler) {
        this.paramHandler = paramHandler;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Object methods such as toString or hashCode have no request, so they run on this handler
        // object.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // Every API method must carry @Request, since its type and url are read without a check.
        Request request = method.getAnnotation(Request.class);
        HttpRequestModel model = new HttpRequestModel(request.value(), request.url());
        SignParam constSign = method.getAnnotation(SignParam.class);
        // constValue must be at least as long as constKey, since the values are read by the same
        // index.
        for (int i = 0; constSign != null && i < constSign.constKey().length; i++) {
            model.getSignParams().put(constSign.constKey()[i], constSign.constValue()[i]);
        }
        NoSignParam constNoSign = method.getAnnotation(NoSignParam.class);
        for (int i = 0; constNoSign != null && i < constNoSign.constKey().length; i++) {
            model.getNoSignParams().put(constNoSign.constKey()[i], constNoSign.constValue()[i]);
        }
        NetUtil.HttpCallback callback = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        // Parameter i's annotations match args[i], and a later put with the same key replaces the
        // constant set above.
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof SignParam) {
                    model.getSignParams().put(((SignParam) annotation).value(), args[i]);
                } else if (annotation instanceof NoSignParam) {
                    model.getNoSignParams().put(((NoSignParam) annotation).value(), args[i]);
                } else if (annotation instanceof Result) {
                    // Without a @Result parameter the callback stays null, and HttpTask only sends
                    // the request.
                    callback = (NetUtil.HttpCallback) args[i];
                }
            }
        }
        if (paramHandler != null) {
            // The returned model is the one sent, so the handler may replace it, not just edit it.
            model = paramHandler.beforeRequest(request, model);
        }
        new HttpTask().doTask(model, new StandardHttpFrame(), callback);
        // Always null, so API methods must return void or a reference type, since a primitive
        // return would fail to unbox.
        return null;
    }
}

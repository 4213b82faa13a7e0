/*
 * Single-use request runner. doTask stores the model, frame and callback and starts a thread. run
 * does the blocking request and packs the result into a Message. handleMessage hands it to the
 * callback on the main thread. Each call starts its own thread, and the fields belong to one
 * request, so one instance should not run two requests at once.
 */
package com.beltato.util.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.beltato.util.net.model.HttpRequestModel;

/**
 * Runs one request on its own thread and answers the callback on the main thread: 200 and the body
 * on success, else the HttpRequestException's code (-1 when there is no HTTP status). Without a
 * callback the request is only sent.
 */
public class HttpTask implements TaskCallback, Runnable, Handler.Callback {
    public HttpRequestModel requestModel;
    public NetFrameCallback netFrameCallback;
    public NetUtil.HttpCallback httpCallback;

    @Override
    public void doTask(HttpRequestModel requestModel, NetFrameCallback netFrameCallback,
            NetUtil.HttpCallback httpCallback) {
        this.requestModel = requestModel;
        this.netFrameCallback = netFrameCallback;
        this.httpCallback = httpCallback;
        new Thread(this).start();
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        try {
            // The frame returns the body as a String, which handleMessage reads back from obj.
            message.obj = netFrameCallback.doRequest(requestModel);
            message.arg1 = 200;
        } catch (HttpRequestException e) {
            NLog.d("请求失败:" + e);
            message.arg1 = e.code;
            // The exception message becomes the response text, so callbacks get error text in the
            // same String slot as a body.
            message.obj = e.getMessage();
        } catch (Exception e) {
            NLog.d("请求失败:" + e);
            message.arg1 = -1;
            message.obj = e.toString();
        }
        if (httpCallback != null) {
            // The Handler is built on the main looper, so handleMessage runs on the main thread
            // even though it is created on this worker thread.
            new Handler(Looper.getMainLooper(), this).sendMessage(message);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        httpCallback.onHttpResult(msg.arg1, (String) msg.obj);
        return true;
    }
}

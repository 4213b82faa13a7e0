/*
 * Callback for the server address request made in MainActivity.onCreate, holding the MainHandler
 * and giving its activity to AuthCallback.
 */
package com.beltato.gamecloud.view;

import app.net.callback.AuthCallback;
import app.net.callback.MainHandler;

/**
 * 主界面获取服务器地址列表的回调。
 */
public class MainAuthListener extends AuthCallback {
    public final MainHandler parent;

    public MainAuthListener(MainHandler parent) {
        super(parent.activity);
        this.parent = parent;
    }
}

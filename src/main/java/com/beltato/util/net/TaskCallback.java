/*
 * Contract for running one request task with its parameters, an HTTP executor and a result
 * callback.
 */
package com.beltato.util.net;

import com.beltato.util.net.model.HttpRequestModel;

public interface TaskCallback {
	// param1:请求参数;param2:执行http请求的对象;param3:参数回调
	void doTask(HttpRequestModel requestModel, NetFrameCallback netFrameCallback,
			NetUtil.HttpCallback httpCallback);
}

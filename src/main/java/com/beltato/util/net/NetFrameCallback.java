package com.beltato.util.net;

import com.beltato.util.net.model.HttpRequestModel;

/**
 * Returns the response text for a request, or throws HttpRequestException.
 */
public interface NetFrameCallback {
	/**
	 * 返回结果.
	 * 
	 * @param requestModel
	 * @return
	 * @throws HttpRequestException
	 */
	String doRequest(HttpRequestModel requestModel) throws HttpRequestException;

}

/*
 * Hook that NetUtil.bindAPI takes to change every request before it is sent.
 */
package com.beltato.util.net.typer.callback;

import com.beltato.util.net.model.HttpRequestModel;
import com.beltato.util.net.typer.tag.Request;

/**
 * Called with each request before it is sent, to set its url and add or sign its parameters.
 */
public interface ParamHandlerCallback {
    HttpRequestModel beforeRequest(Request requestAnn, HttpRequestModel requestModel);
}

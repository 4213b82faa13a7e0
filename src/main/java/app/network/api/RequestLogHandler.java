/*
 * Hooks the WeChat proxy's requests, writing each URL to the debug log and returning the model
 * unchanged.
 */
package app.network.api;

import com.beltato.util.CLog;
import com.beltato.util.net.model.HttpRequestModel;
import com.beltato.util.net.typer.callback.ParamHandlerCallback;
import com.beltato.util.net.typer.tag.Request;


public class RequestLogHandler implements ParamHandlerCallback {
    @Override
    public HttpRequestModel beforeRequest(Request requestAnn, HttpRequestModel requestModel) {
        CLog.d("" + requestModel.doGetUrl());
        return requestModel;
    }

}

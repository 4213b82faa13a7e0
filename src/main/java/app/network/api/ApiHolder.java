/*
 * Builds, on first use, one holder with two NetUtil proxies and hands them out through the static
 * getters. The WeChat proxy only logs its requests, while ApiService requests are routed and
 * signed by SignParamHandler.
 */
package app.network.api;

import com.beltato.util.net.NetUtil;

public class ApiHolder {

    public static ApiHolder instance;

    public WeChatApi weChatApi = null;

    public ApiService apiService = null;

    public ApiHolder(){
        weChatApi = NetUtil.bindAPI(WeChatApi.class, new RequestLogHandler());
        apiService = NetUtil.bindAPI(ApiService.class, new SignParamHandler());
    }

    /**
     * Both getters share the same instance, so the first call to either one builds both proxies.
     */
    public static ApiService getApiService() {
        if (instance == null){
            synchronized (ApiHolder.class){
                instance = new ApiHolder();
            }
        }
        return instance.apiService;
    }

    public static WeChatApi getWeChatApi() {
        if (instance == null){
            synchronized (ApiHolder.class){
                instance = new ApiHolder();
            }
        }
        return instance.weChatApi;
    }
}

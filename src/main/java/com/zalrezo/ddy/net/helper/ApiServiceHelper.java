/*
 * Builds BaseApiService proxies through RetrofitUtils, with each call creating a new Retrofit over
 * the one shared OkHttp client.
 */
package com.zalrezo.ddy.net.helper;

import com.zalrezo.ddy.net.bean.base.BaseApiService;
import com.zalrezo.ddy.net.utils.RetrofitUtils;

/*
 * 获取Service接口实例
 */
public class ApiServiceHelper {

    public static BaseApiService createService() {
        return RetrofitUtils.getInstance().createRetrofit().create(BaseApiService.class);
    }

    /**
     * baseUrl must parse as an HTTP URL and end in /, or RetrofitUtils throws.
     */
    public static BaseApiService createServiceForUrl(String baseUrl){
        return RetrofitUtils.getInstance().createRetrofit(baseUrl)
                .create(BaseApiService.class);
    }

}

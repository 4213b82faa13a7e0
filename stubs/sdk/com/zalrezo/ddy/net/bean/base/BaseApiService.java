// Stand-in for the cloud-phone SDK's Retrofit service of its order server. The stand-in order
// server (OrderModel) answers in memory, so the service declares no request.
package com.zalrezo.ddy.net.bean.base;

public interface BaseApiService {
}

// Stand-in for the cloud-phone SDK's bean handed to IHwySDKListener.toExtendBuy; the app reads none
// of it.
package com.zalrezo.ddysdk.order.base.bean;

public class ExtendInfo {
}

// Stand-in for the cloud-phone SDK's bean of an app on a cloud device.
package com.zalrezo.ddysdk.device.bean;

public class AppInfo {
    public String packageName;
    public boolean installed;
    /** Where the app was installed from; null for a package the device already holds. */
    public String url;
}

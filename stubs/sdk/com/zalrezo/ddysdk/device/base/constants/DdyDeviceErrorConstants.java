// Stand-in for the cloud-phone SDK's device error codes.
package com.zalrezo.ddysdk.device.base.constants;

public enum DdyDeviceErrorConstants {
    DDE_PARAM_ERROR,
    DDE_APP_NOT_INSTALLED,
    DDE_MEDIA_NOT_INIT
}

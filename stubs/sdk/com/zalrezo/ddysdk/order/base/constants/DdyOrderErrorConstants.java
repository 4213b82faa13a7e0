// Stand-in for the cloud-phone SDK's order error codes; valueOf(int) maps an order server code.
package com.zalrezo.ddysdk.order.base.constants;

public enum DdyOrderErrorConstants {
    DOE_EXCEPTION(-1),
    DOE_NET_WRAPPER_CODE_NULL(-2),
    DOE_ORDER_SERVERTYPE(-3),
    /** Any other code the order server answers. */
    DOE_SERVER_CODE(0);

    public final int code;

    DdyOrderErrorConstants(int code) {
        this.code = code;
    }

    public static DdyOrderErrorConstants valueOf(int code) {
        for (DdyOrderErrorConstants c : values()) {
            if (c.code == code) {
                return c;
            }
        }
        return DOE_SERVER_CODE;
    }
}

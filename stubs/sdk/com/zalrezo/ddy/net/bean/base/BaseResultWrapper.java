// Stand-in for the cloud-phone SDK's order server reply: code 1 is success.
package com.zalrezo.ddy.net.bean.base;

public class BaseResultWrapper {
    public int code;
    public String msg;
    public Object data;

    public BaseResultWrapper(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}

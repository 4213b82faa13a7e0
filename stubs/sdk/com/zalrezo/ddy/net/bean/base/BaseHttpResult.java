// Stand-in for the cloud-phone SDK's HTTP reply bean.
package com.zalrezo.ddy.net.bean.base;

public class BaseHttpResult<T> {
    public int code;
    public String msg;
    public T data;
}

/*
 * Converts a raw response string into a typed value of T.
 */
package com.zalrezo.ddy.net.callback;

/**
 * 数据解析接口
 */

public interface ResultParser<T> {
    T getData(String data);
}

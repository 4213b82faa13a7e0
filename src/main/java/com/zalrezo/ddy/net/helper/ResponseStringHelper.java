package com.zalrezo.ddy.net.helper;

import b.a.g;

import c.g0;

import d.o;
import d.r;

import org.reactivestreams.Publisher;

/**
 * <b>功能描述：</b> 处理返回的String数据，主要用户相关rx处理<br>
 */
public class ResponseStringHelper {

    /**
     * 和ObservableTransformer的转化，把返回体读成String
     *
     */
    public static g<g0, String> stringTransformer() {
        return new g<g0, String>() {
            @Override
            public Publisher<String> apply(b.a.c_2<g0> responseBodyFlowable) {
                // Maps each response body to its full text, one string per body.
                return responseBodyFlowable.b(new b.a.r.c_2<g0, String>() {
                    @Override
                    public String apply(g0 responseBody) throws Exception {
                        r bufferedSource = (r) o.a(responseBody.l());
                        bufferedSource.a_4.a(bufferedSource.b);
                        String result= bufferedSource.a_4.m();
                        // The source is closed only after the string has been taken, because
                        // reading needs it open.
                        bufferedSource.close();
                        return result;
                    }
                });
            }
        };
    }
}

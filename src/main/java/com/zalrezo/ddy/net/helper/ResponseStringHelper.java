/*
 * Supplies an RxJava 2 transformer that turns each OkHttp ResponseBody in a Flowable into its full
 * text, decoded as UTF-8.
 */
package com.zalrezo.ddy.net.helper;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import org.reactivestreams.Publisher;

/**
 * <b>功能描述：</b> 处理返回的String数据，主要用户相关rx处理<br>
 */
public class ResponseStringHelper {

    /**
     * 和ObservableTransformer的转化，把返回体读成String
     *
     */
    public static FlowableTransformer<ResponseBody, String> stringTransformer() {
        return new FlowableTransformer<ResponseBody, String>() {
            @Override
            public Publisher<String> apply(Flowable<ResponseBody> responseBodyFlowable) {
                // Reads the whole body into memory in one call. An IOException from reading ends
                // the stream with onError, because map forwards thrown exceptions.
                return responseBodyFlowable.map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // Okio.buffer wraps the body's source so that readUtf8 can drain it to the
                        // end.
                        BufferedSource bufferedSource = Okio.buffer(responseBody.source());
                        // The source is closed only after the string has been taken, because
                        // reading needs it open, and also when reading fails.
                        try {
                            return bufferedSource.readUtf8();
                        } finally {
                            bufferedSource.close();
                        }
                    }
                });
            }
        };
    }
}

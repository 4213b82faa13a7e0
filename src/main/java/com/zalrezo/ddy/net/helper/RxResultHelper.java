package com.zalrezo.ddy.net.helper;

import b.a.g;

import com.zalrezo.ddy.net.bean.base.BaseHttpResult;

import org.reactivestreams.Publisher;

/**
 * <b>功能描述：</b>通用Rxjava转化，主要用来判断请求接口返回的状态 <br>
 */
public class RxResultHelper {
    /**
     * Wraps the result as it is; its status is not checked here.
     */
    public static b.a.c_2 toFlowable(BaseHttpResult result) {
        return fromResult(result);
    }


    /**
     * 和ObservableTransformer的转化，主要用来解决BaseHttpResult的公共状态
     */
    public static <T> g<BaseHttpResult<T>, BaseHttpResult> resultTransformer() {
        return new g<BaseHttpResult<T>, BaseHttpResult>() {
            @Override
            public Publisher<BaseHttpResult> apply(b.a.c_2<BaseHttpResult<T>> httpResultObservable) {
                return httpResultObservable.a(new b.a.r.c_2<BaseHttpResult<T>, Publisher<BaseHttpResult>>() {
                    @Override
                    public Publisher<BaseHttpResult> apply(BaseHttpResult<T> httpResult) throws Exception {
                        // A null result becomes an error with the message 网络错误, so downstream
                        // never receives null.
                        if (httpResult == null) {
                            return b.a.c_2.a(new Exception("网络错误"));
                        } else {
                            return RxResultHelper.toFlowable(httpResult);
                        }
                    }
                }).a(b.a.n.a.a_2.a());
            }
        };
    }


    /**
     * BaseHttpResult&lt;T&gt;到T的转化
     */
    public static <T> g<BaseHttpResult<T>, T> dataTransformer() {
        return new g<BaseHttpResult<T>, T>() {
            @Override
            public Publisher<T> apply(b.a.c_2<BaseHttpResult<T>> httpResultObservable) {
                return httpResultObservable.a(new b.a.r.c_2<BaseHttpResult<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(BaseHttpResult<T> httpResult) throws Exception {
                        if (httpResult == null) {
                            return b.a.c_2.a(new Exception("网络错误"));
                        } else {
                            return b.a.c_2.a(new Exception());
                        }

                    }
                }).a(b.a.n.a.a_2.a());
            }
        };
    }


    /**
     * 创建成功的数据
     */
    public static <T> b.a.c_2<T> fromValue(final T value) {
        // Emits the one value and never signals completion, so subscribers waiting for completion
        // keep waiting.
        return b.a.c_2.a(new b.a.e_2<T>() {
            @Override
            public void subscribe(b.a.d_2<T> s) throws Exception {
                s.onNext(value);
            }
        }, b.a.a_2.BUFFER);
    }

    /**
     * 由BaseHttpResult创建数据
     */
    public static b.a.c_2<BaseHttpResult> fromResult(final BaseHttpResult result) {
        // Same as fromValue: a single onNext with no completion signal.
        return b.a.c_2.a(new b.a.e_2<BaseHttpResult>() {
            @Override
            public void subscribe(b.a.d_2<BaseHttpResult> s) throws Exception {
                s.onNext(result);
            }
        }, b.a.a_2.BUFFER);
    }


}

/*
 * Wraps BaseHttpResult responses into Flowables for RxJava 2 chains. Both transformers flatMap
 * each incoming result into a one-item Flowable made by fromResult or fromValue. They turn a null
 * result into an error, and they move downstream delivery to the Android main thread.
 * resultTransformer passes the whole result on, while dataTransformer passes on only its data
 * field.
 */
package com.zalrezo.ddy.net.helper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.zalrezo.ddy.net.bean.base.BaseHttpResult;

import org.reactivestreams.Publisher;

/**
 * <b>功能描述：</b>通用Rxjava转化，主要用来判断请求接口返回的状态 <br>
 */
public class RxResultHelper {
    /**
     * Raw-typed entry point that only delegates to fromResult.
     */
    public static Flowable toFlowable(BaseHttpResult result) {
        return fromResult(result);
    }


    /**
     * 和ObservableTransformer的转化，主要用来解决BaseHttpResult的公共状态
     */
    public static <T> FlowableTransformer<BaseHttpResult<T>, BaseHttpResult> resultTransformer() {
        return new FlowableTransformer<BaseHttpResult<T>, BaseHttpResult>() {
            @Override
            public Publisher<BaseHttpResult> apply(Flowable<BaseHttpResult<T>> httpResultObservable) {
                // flatMap lets a null result become an error Flowable instead of an item.
                // Otherwise each result yields exactly one emission followed by completion of that
                // inner Flowable.
                return httpResultObservable.flatMap(new Function<BaseHttpResult<T>, Publisher<BaseHttpResult>>() {
                    @Override
                    public Publisher<BaseHttpResult> apply(BaseHttpResult<T> httpResult) throws Exception {
                        if (httpResult == null) {
                            return Flowable.error(new Exception("网络错误"));
                        } else {
                            return RxResultHelper.toFlowable(httpResult);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * BaseHttpResult&lt;T&gt;到T的转化
     */
    public static <T> FlowableTransformer<BaseHttpResult<T>, T> dataTransformer() {
        return new FlowableTransformer<BaseHttpResult<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<BaseHttpResult<T>> httpResultObservable) {
                return httpResultObservable.flatMap(new Function<BaseHttpResult<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(BaseHttpResult<T> httpResult) throws Exception {
                        if (httpResult == null) {
                            return Flowable.error(new Exception("网络错误"));
                        } else {
                            // With RxJava 2 emitters, a null data value is signalled through
                            // onError as a NullPointerException instead of being emitted.
                            return RxResultHelper.fromValue(httpResult.data);
                        }

                    }
                }).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * 创建成功的数据
     */
    public static <T> Flowable<T> fromValue(final T value) {
        // Emits the one value, then completes.
        return Flowable.create(new FlowableOnSubscribe<T>() {
            // BUFFER holds at most this single item until the subscriber requests it.
            @Override
            public void subscribe(FlowableEmitter<T> s) throws Exception {
                s.onNext(value);
                s.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * 由BaseHttpResult创建数据
     */
    public static Flowable<BaseHttpResult> fromResult(final BaseHttpResult result) {
        // Same as fromValue: a single onNext, then completion.
        return Flowable.create(new FlowableOnSubscribe<BaseHttpResult>() {
            @Override
            public void subscribe(FlowableEmitter<BaseHttpResult> s) throws Exception {
                s.onNext(result);
                s.onComplete();
            }
        }, BackpressureStrategy.BUFFER);
    }


}

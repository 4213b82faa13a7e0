package com.zalrezo.ddy.net.utils;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each call builds a new Retrofit. Only the client from OkHttpUtils is shared.
 */
public class RetrofitUtils {

    private RetrofitUtils() {

    }

    public static class SingletonHolder {
        public static final RetrofitUtils INSTANCE = new RetrofitUtils();

        public static RetrofitUtils getInstance() {
            return INSTANCE;
        }
    }

    public static RetrofitUtils getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 未设置baseUrl，构建时抛出IllegalStateException
     */
    public Retrofit createRetrofit() {
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getClient();
        Gson gson = new Gson();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        // No baseUrl is set, so build() throws IllegalStateException("Base URL required.").
        return new Retrofit.Builder().client(okHttpClient).addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(callAdapterFactory).build();
    }


    /**
     * 根据baseUrl创建Retrofit
     *
     * @param baseUrl baseUrl，必须以/结尾
     */
    public Retrofit createRetrofit(String baseUrl) {
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getClient();
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        if (baseUrl == null) {
            throw new NullPointerException("baseUrl == null");
        }
        // Any parse failure leaves httpUrl null, which is reported below as an illegal URL.
        HttpUrl httpUrl = HttpUrl.parse(baseUrl);
        if (httpUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl);
        }
        // Retrofit.Builder.baseUrl requires the last path segment to be empty, meaning baseUrl
        // ends in /. A URL ending like /api fails with IllegalArgumentException, while /api/ passes.
        // The configured call adapter comes first and the platform one is appended after it.
        return new Retrofit.Builder().client(okHttpClient).addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(callAdapterFactory).baseUrl(httpUrl).build();
    }

}

package com.zalrezo.ddy.net.utils;

import a.d.a.a.a.g;

import c.s;
import c.w;

import com.google.gson.Gson;

import e.a_2;
import e.k;
import e.n;
import e.p;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Each call builds a new n. Only the client from OkHttpUtils is shared.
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
    public n createRetrofit() {
        k platform = k.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        converterFactories.add(new a_2());
        w okHttpClient = OkHttpUtils.getInstance().getClient();
        p.a(okHttpClient, "client == null");
        p.a(okHttpClient, "factory == null");
        Gson gson = new Gson();
        e.q.a.a_2 gsonConverterFactory = new e.q.a.a_2(gson);
        p.a(gsonConverterFactory, "factory == null");
        converterFactories.add(gsonConverterFactory);
        g callAdapterFactory = new g(null);
        p.a(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        throw new IllegalStateException("Base URL required.");
    }


    /**
     * 根据baseUrl创建Retrofit
     *
     * @param baseUrl baseUrl，必须以/结尾
     */
    public n createRetrofit(String baseUrl) {
        k platform = k.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        converterFactories.add(new a_2());
        w okHttpClient = OkHttpUtils.getInstance().getClient();
        p.a(okHttpClient, "client == null");
        p.a(okHttpClient, "factory == null");
        s httpUrl = null;
        g callAdapterFactory = new g(null);
        p.a(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        p.a(baseUrl, "baseUrl == null");
        s.a_2 urlBuilder = new s.a_2();
        // Any parse result other than SUCCESS leaves httpUrl null, which is reported below as an
        // illegal URL.
        if (urlBuilder.a(null, baseUrl) == s.a_2.a_3.SUCCESS) {
            httpUrl = urlBuilder.a();
        }
        if (httpUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl);
        }
        p.a(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.f;
        // The last path segment must be empty, meaning baseUrl ends in /. A URL ending like /api
        // fails, while /api/ passes.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        Executor callbackExecutor = platform.a();
        // The copy keeps the configured adapter first, and the platform one is appended after it.
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        allCallAdapterFactories.add(platform.a(callbackExecutor));
        ArrayList allConverterFactories = new ArrayList<>(converterFactories);
        return new n(okHttpClient, httpUrl, allConverterFactories, allCallAdapterFactories, callbackExecutor, false);
    }

}

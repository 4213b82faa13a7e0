/*
 * Holds one OkHttpClient, created on first use, with a 30-second whole-call timeout and a TLS
 * socket factory from the platform's default trust setup. The client is built in the private
 * constructor, run once by SingletonHolder. getClient hands that same client to every caller, such
 * as RetrofitUtils. If construction throws, the JVM reports it as ExceptionInInitializerError on
 * first access.
 */
package com.zalrezo.ddy.net.utils;

import okhttp3.OkHttpClient;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class OkHttpUtils {

    public static final int TIMEOUT_SECONDS = 30;
    /**
     * Assigned once in the constructor and returned by getClient.
     */
    public OkHttpClient client;

    public static OkHttpUtils getInstance() {
        return SingletonHolder.getInstance();
    }

    private OkHttpUtils() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        // 30 seconds becomes 30000 ms, which lies inside both bounds checked below, so neither
        // exception fires.
        long timeoutMillis = unit.toMillis(TIMEOUT_SECONDS);
        if (timeoutMillis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (timeoutMillis == 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        // callTimeout bounds the entire call, from connecting through reading the response body.
        builder.callTimeout(timeoutMillis, TimeUnit.MILLISECONDS);

        SSLSocketFactory sslSocketFactory = createSslSocketFactory();
        if (sslSocketFactory == null) {
            throw new NullPointerException("sslSocketFactory == null");
        }
        // Throws IllegalStateException when the platform cannot extract the trust manager.
        builder.sslSocketFactory(sslSocketFactory);

        client = builder.build();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        // Any exception here leaves the result null, which the constructor turns into a
        // NullPointerException.
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null,
                    new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return ssfFactory;
    }

    /**
     * 忽略https的证书验证
     */
    public static class TrustAllCerts implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }


    /**
     * The JVM initializes this class once under its own lock, so concurrent first calls share one
     * instance.
     */
    public static class SingletonHolder {
        public static final OkHttpUtils INSTANCE = new OkHttpUtils();
        public static OkHttpUtils getInstance() {
            return INSTANCE;
        }
    }

}

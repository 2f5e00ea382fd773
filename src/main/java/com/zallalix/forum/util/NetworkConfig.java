/*
 * Sets up the shared ApiClient. initHttpClient fills a ClientConfig.Builder with the host from
 * IpHostManager plus "v5_0/", a 30-second limit on connect, write, read and the whole call,
 * HTTP/1.1 only, no retry on connection failure, fastjson conversion and the interceptor list,
 * then passes it to ApiClient.init. setTimeouts later rebuilds the OkHttp client from ApiClient's
 * builder with new limits, and resetDefaultTimeouts puts them back to 30 seconds.
 */
package com.zallalix.forum.util;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.base.retrofit.IpHostManager;
import com.zallalix.forum.base.retrofit.QfInterceptor;
import com.quadalio.qfim.http.converter.FastJsonConverterFactory;

import network.ApiClient;
import http.ClientConfig;
import http.ApiErrorHandler;
import app.config2.AppGlobals;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class NetworkConfig {
    public static final int TIMEOUT_SECONDS = 30;

    /**
     * Release builds get only QfInterceptor, and debug builds add ChuckerInterceptor after it.
     * Neither list can grow: the release list is unmodifiable and Arrays.asList is fixed-size.
     */
    public static List<Interceptor> getInterceptors() {
        if (!AppGlobals.isDebug()) {
            return SingleItemListUtils.singletonList(new QfInterceptor());
        }
        return Arrays.asList(
                new QfInterceptor(),
                new ChuckerInterceptor(MyApplication.mContext)
        );
    }

    public static void initHttpClient() {
        ClientConfig.Builder builder = new ClientConfig.Builder();
        builder.baseUrl = IpHostManager.INSTANCE.getHostOrIp() + "v5_0/";
        builder.connectTimeout = TIMEOUT_SECONDS;
        builder.writeTimeout = TIMEOUT_SECONDS;
        builder.readTimeout = TIMEOUT_SECONDS;
        builder.callTimeout = TIMEOUT_SECONDS;
        builder.retryOnConnectionFailure = false;
        // Listing only HTTP/1.1 keeps OkHttp from negotiating HTTP/2.
        Protocol[] protocols = new Protocol[]{Protocol.HTTP_1_1};
        builder.protocols = Arrays.asList(protocols);
        builder.interceptors = getInterceptors();
        builder.converterFactory = FastJsonConverterFactory.create();
        builder.logEnabled = true;
        builder.errorHandler = new ApiErrorHandler();
        ClientConfig config = new ClientConfig(builder);
        ApiClient.getInstance().init(config);
    }

    public static void resetDefaultTimeouts() {
        setTimeouts(30);
    }

    /**
     * Applies one value, in seconds, to all four timeouts and replaces ApiClient's client with a
     * fresh build. For example, setTimeouts(60) lets each call run up to 60 seconds.
     */
    public static void setTimeouts(int timeoutSeconds) {
        OkHttpClient.Builder builder = ApiClient.getInstance().getHttpClientBuilder();
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.callTimeout(timeoutSeconds, TimeUnit.SECONDS);
        ApiClient.getInstance().setHttpClient(builder.build());
    }
}

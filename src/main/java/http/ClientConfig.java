/*
 * Holds the settings for an OkHttp and Retrofit client: a base URL, four timeouts, maps for query
 * parameters, headers and cookies, interceptors, a converter factory, an SSL socket factory,
 * protocols, an event listener factory, and flags for cache, retry and logging. It is filled
 * either by chaining the Builder's with methods and calling build, or by the no-argument
 * constructor plus setters. Both routes only store values, and consumers read them through the
 * getters. The getters for the base URL and the three maps never return null, while the other
 * object getters can.
 */
package http;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Protocol;

import retrofit2.Converter;

public class ClientConfig {
    public String baseUrl;
    /**
     * The timeouts are plain ints with no range check; 0 is what both construction paths leave
     * when no timeout is set.
     */
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public int callTimeout;
    public HashMap<String, String> queryParams;
    public HashMap<String, String> headers;
    public HashMap<String, String> cookies;
    public boolean cacheEnabled;
    public List<Interceptor> interceptors;
    public Converter.Factory converterFactory;
    public SSLSocketFactory sslSocketFactory;
    public List<Protocol> protocols;
    public EventListener.Factory eventListenerFactory;
    /**
     * Starts true on both paths: the no-argument constructor keeps this initializer, and the
     * Builder copies its own field, which also starts true. Only the setter or
     * withRetryOnConnectionFailure(false) turns retrying off.
     */
    public boolean retryOnConnectionFailure = true;
    public boolean logEnabled;

    /**
     * Assigns the Builder's values by reference, so maps and lists are shared: putting into the
     * Builder's headers map after build also changes this config's headers.
     */
    public ClientConfig(Builder builder) {
        baseUrl = builder.baseUrl;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
        callTimeout = builder.callTimeout;
        queryParams = builder.queryParams;
        headers = builder.headers;
        cookies = builder.cookies;
        cacheEnabled = builder.cacheEnabled;
        logEnabled = builder.logEnabled;
        interceptors = builder.interceptors;
        converterFactory = builder.converterFactory;
        sslSocketFactory = builder.sslSocketFactory;
        protocols = builder.protocols;
        eventListenerFactory = builder.eventListenerFactory;
        retryOnConnectionFailure = builder.retryOnConnectionFailure;
    }
    /**
     * Leaves every field at its Java default (null, 0 or false) except retryOnConnectionFailure,
     * which stays true; the setters then fill it in.
     */
    public ClientConfig() {
    }

    /**
     * The setters store their argument as given, including null; a null map is replaced by an
     * empty one only when its getter is next called.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public void setCallTimeout(int callTimeout) {
        this.callTimeout = callTimeout;
    }

    public void setQueryParams(HashMap<String, String> queryParams) {
        this.queryParams = queryParams;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setCookies(HashMap<String, String> cookies) {
        this.cookies = cookies;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setInterceptors(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    public void setConverterFactory(Converter.Factory converterFactory) {
        this.converterFactory = converterFactory;
    }

    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    public void setProtocols(List<Protocol> protocols) {
        this.protocols = protocols;
    }

    public void setEventListenerFactory(EventListener.Factory eventListenerFactory) {
        this.eventListenerFactory = eventListenerFactory;
    }

    public void setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
        this.retryOnConnectionFailure = retryOnConnectionFailure;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }


    public String getBaseUrl() {
        // Both null and "" come back as "", so callers can join paths onto the result without a
        // null check.
        return TextUtils.isEmpty(baseUrl) ? "" : baseUrl;
    }

    public int getCallTimeout() {
        return callTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public EventListener.Factory getEventListenerFactory() {
        return eventListenerFactory;
    }

    public Converter.Factory getConverterFactory() {
        return converterFactory;
    }

    public HashMap<String, String> getHeaders() {
        // Creates and stores an empty map on the first read, so entries a caller puts into the
        // returned map stay in this config; getQueryParams and getCookies work the same way.
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public HashMap<String, String> getQueryParams() {
        if (queryParams == null) {
            queryParams = new HashMap<>();
        }
        return queryParams;
    }

    public HashMap<String, String> getCookies() {
        if (cookies == null) {
            cookies = new HashMap<>();
        }
        return cookies;
    }

    public List<Interceptor> getInterceptors() {
        // Unlike the maps, the interceptor and protocol lists are returned as stored and may be
        // null.
        return interceptors;
    }

    public List<Protocol> getProtocols() {
        return protocols;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isRetryOnConnectionFailure() {
        return retryOnConnectionFailure;
    }
    public boolean isLogEnabled() {
        return logEnabled;
    }
    /**
     * Mirrors the config's fields. Every with method stores its argument and returns this builder
     * so calls can be chained, and build hands the builder to the ClientConfig constructor.
     */
    public static class Builder {
        public String baseUrl;
        public int connectTimeout;
        public int readTimeout;
        public int writeTimeout;
        public int callTimeout;
        public HashMap<String, String> queryParams;
        public HashMap<String, String> headers;
        public boolean logEnabled;
        public HashMap<String, String> cookies;
        public boolean cacheEnabled;
        public List<Interceptor> interceptors;
        public Converter.Factory converterFactory;
        public SSLSocketFactory sslSocketFactory;
        public List<Protocol> protocols;
        public EventListener.Factory eventListenerFactory;
        public boolean retryOnConnectionFailure = true; // 默认为true
        public ApiErrorHandler errorHandler;

        public Builder withBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder withConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder withReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder withWriteTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder withCallTimeout(int callTimeout) {
            this.callTimeout = callTimeout;
            return this;
        }

        public Builder withQueryParams(HashMap<String, String> queryParams) {
            this.queryParams = queryParams;
            return this;
        }

        public Builder withHeaders(HashMap<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder withCookies(HashMap<String, String> cookies) {
            this.cookies = cookies;
            return this;
        }

        public Builder withCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder withInterceptors(List<Interceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public Builder withConverterFactory(Converter.Factory converterFactory) {
            this.converterFactory = converterFactory;
            return this;
        }

        public Builder withSslSocketFactory(SSLSocketFactory sslSocketFactory) {
            this.sslSocketFactory = sslSocketFactory;
            return this;
        }


        public Builder withProtocols(List<Protocol> protocols) {
            this.protocols = protocols;
            return this;
        }

        public Builder withEventListenerFactory(EventListener.Factory eventListenerFactory) {
            this.eventListenerFactory = eventListenerFactory;
            return this;
        }

        public Builder withRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
            this.retryOnConnectionFailure = retryOnConnectionFailure;
            return this;
        }

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }
        

        /**
         * Each call makes a new config, but configs built from the same builder share its map and
         * list objects, because the constructor copies references.
         */
        public ClientConfig build() {
            return new ClientConfig(this);
        }
    }
}

package network;

import http.ClientConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The one Retrofit client of the app. init takes the settings (NetworkConfig.initHttpClient gives
 * the host from IpHostManager, the interceptors and the converter); create makes a service whose
 * methods return a Call or an Rx Flowable/Observable. A Call's callbacks run on the main thread, as Retrofit
 * gives them on Android (also under Robolectric, where it would call back on OkHttp's thread).
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    private ClientConfig config;
    private OkHttpClient client;
    private Retrofit retrofit;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public static Retrofit getRetrofit() {
        return INSTANCE.retrofit();
    }

    public synchronized void init(ClientConfig config) {
        this.config = config;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.SECONDS)
                .writeTimeout(config.getWriteTimeout(), TimeUnit.SECONDS)
                .callTimeout(config.getCallTimeout(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(config.isRetryOnConnectionFailure());
        if (config.getProtocols() != null) {
            builder.protocols(config.getProtocols());
        }
        if (config.getInterceptors() != null) {
            for (Interceptor interceptor : config.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
        }
        if (config.getEventListenerFactory() != null) {
            builder.eventListenerFactory(config.getEventListenerFactory());
        }
        if (config.isLogEnabled()) {
            builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));
        }
        setHttpClient(builder.build());
    }

    /**
     * Replaces the OkHttp client; services created afterwards use it.
     */
    public synchronized void setHttpClient(OkHttpClient client) {
        this.client = client;
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(config().getBaseUrl())
                .client(client)
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        if (config.getConverterFactory() != null) {
            builder.addConverterFactory(config.getConverterFactory());
        }
        retrofit = builder.build();
    }

    public OkHttpClient getClient() {
        config();
        return client;
    }

    public OkHttpClient.Builder getHttpClientBuilder() {
        return getClient().newBuilder();
    }

    public <T> T create(Class<T> service) {
        return retrofit().create(service);
    }

    private synchronized Retrofit retrofit() {
        config();
        return retrofit;
    }

    private ClientConfig config() {
        if (config == null) {
            throw new IllegalStateException("ApiClient.init has not been called");
        }
        return config;
    }
}

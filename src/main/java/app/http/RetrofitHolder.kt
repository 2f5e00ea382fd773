package app.http

import com.quadalio.qfim.http.converter.FastJsonConverterFactory
import app.network.LoggingInterceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit

/**
 * http请求相关
 */
object RetrofitHolder {

    /**
     * Every request goes through LoggingInterceptor, and the client is limited to HTTP/1.1, so
     * HTTP/2 is never negotiated.
     */
    var httpClient = OkHttpClient.Builder()
            .addInterceptor(LoggingInterceptor())
            .protocols(listOf(Protocol.HTTP_1_1)).build()

    /**
     * Responses are parsed with FastJSON, so response entities must be classes it can deserialize.
     */
    var retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("https://im.messaging.example/")
            .addConverterFactory(FastJsonConverterFactory.create())
            .client(httpClient)
            .build()

}

/*
 * Builds one process-wide OkHttp client that uses only HTTP/1.1 and sends every call through
 * LoggingInterceptor. On top of that client it builds one Retrofit instance that converts bodies
 * with Gson.
 */
package app.network

import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit

object RetrofitClient {
    var httpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(LoggingInterceptor())
        .protocols(listOf(Protocol.HTTP_1_1))
        .build()

    var retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://chat.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(httpClient)
        .build()
}

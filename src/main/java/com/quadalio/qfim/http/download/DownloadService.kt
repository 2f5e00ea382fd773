/*
 * Retrofit call that fetches any full URL with a Referer header. Streaming leaves the body
 * unbuffered, so large files can be read as they arrive.
 */
package com.quadalio.qfim.http.download

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {
    @Streaming
    @GET
    fun download(
        @Url url: String,
        @Header("Referer") referer: String
    ): Call<ResponseBody>
}

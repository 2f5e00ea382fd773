/*
 * Declares a Retrofit call that streams the body of a file fetched from any given URL.
 */
package app.download

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.ResponseBody
import retrofit2.Call

interface DownloadApi {
    @GET
    @Streaming
    fun downloadFile(@Url url: String): Call<ResponseBody>

}

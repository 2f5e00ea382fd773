package app.download

import http.HttpGet
import http.HttpHeaders
import http.RequestUrl
import okhttp3.ResponseBody
import retrofit2.Call

interface DownloadApi {
    /**
     * The full URL is passed per call rather than taken from the base URL.
     */
    @HttpGet
    @HttpHeaders
    fun downloadFile(@RequestUrl url: String): Call<ResponseBody>

}

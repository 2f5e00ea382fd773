/*
 * Utility Retrofit calls: raw JSON posts to any URL, sensitive-word checks, video compression
 * requests and streamed file downloads, all returned as Call objects.
 */
package app.api

import com.alibaba.fastjson.JSONObject
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.HasFilterEntity
import com.cyrofen.base.entity.QiNiuCompressInfo
import com.cyrofen.base.entity.QiNiuCompressResult
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 工具相关
 */
interface ToolApi {

    /**
     * 整个url全替换 传完整url
     */
    @POST
    fun postJson(@Url url: String, @Body jsonObject: JSONObject): Call<String>

    /**
     * 敏感词验证
     */
    @POST("tool/has-filter")
    fun checkHasFilter(@Query("type") type: String?, @Query("content") content: String?): Call<BaseEntity<HasFilterEntity>>?

    @POST("tool/qiniu-video-compress")
    fun compressVideo(@Body params: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<QiNiuCompressResult>>

    @POST("tool/qiniu-pfop")
    fun requestVideoPfop(@Body params: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<QiNiuCompressInfo>>

    @GET
    @Streaming
    fun downloadFile(@Url url: String?): Call<ResponseBody?>?
}

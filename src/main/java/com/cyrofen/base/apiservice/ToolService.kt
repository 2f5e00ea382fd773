/*
 * Declares tool calls: two requests with a map body, a has-filter check, a suspend fetch of the AI
 * mark list, and two calls whose full URL the caller supplies through @Url.
 */
package com.cyrofen.base.apiservice

import com.alibaba.fastjson.JSONObject
import com.cyrofen.base.entity.AiDeclarationResponse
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

interface ToolService {
    @POST("tool/qiniu-pfop")
    fun qiniuPfop(
        @Body params: Map<String, @JvmSuppressWildcards Any>,
    ): Call<BaseEntity<QiNiuCompressInfo>>

    @POST("tool/qiniu-video-compress")
    fun qiniuVideoCompress(
        @Body params: Map<String, @JvmSuppressWildcards Any>,
    ): Call<BaseEntity<QiNiuCompressResult>>

    @GET("ai/mark-list")
    suspend fun getAiDeclarationList(): BaseEntity<AiDeclarationResponse>

    @POST
    fun sendLogNotification(
        @Url url: String,
        @Body jsonObject: JSONObject
    ): Call<String>

    @GET
    @Streaming
    fun download(@Url url: String?): Call<ResponseBody?>?

    @POST("tool/has-filter")
    fun hasFilter(
        @Query("type") type: String?, @Query("content") content: String?
    ): Call<BaseEntity<HasFilterEntity>>?
}

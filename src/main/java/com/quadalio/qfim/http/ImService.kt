/*
 * Retrofit interface for the IM HTTP calls that fetch the login token, the upload token and the
 * full download paths. Each returns a Call, which the caller must execute or enqueue.
 */
package com.quadalio.qfim.http

import com.quadalio.qfim.entity.BaseEntity
import com.quadalio.qfim.entity.PrivateUrlsEntity
import com.quadalio.qfim.entity.TokenEntity
import com.quadalio.qfim.entity.UploadTokenEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ImService {
    /**
     * Sends the four values as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("user_access")
    fun getToken(@Field("username") username: String, @Field("password") password: String,
                 @Field("access_key") access_key: String, @Field("scene") scene: String): Call<TokenEntity>

    @GET("tool/upload-token")
    fun getUploadToken(
            @Query("type") type: Int, @Query("mine_type") mine_type: String,
            @Query("multi") multi: Int, @Query("position") position: String,
    ): Call<BaseEntity<UploadTokenEntity.Data>>

    /**
     * JvmSuppressWildcards keeps the Kotlin Map<String, Any> from reaching Retrofit as a wildcard
     * type for the request body.
     */
    @POST("tool/download-token")
    fun getQiNiuFullPath(@Body params: Map<String, @JvmSuppressWildcards Any>): Call<BaseEntity<PrivateUrlsEntity>>
}

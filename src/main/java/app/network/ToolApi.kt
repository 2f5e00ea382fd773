/*
 * Declares Retrofit endpoints for form login, for an upload token fetched by query parameters, and
 * for download tokens requested with a JSON map. Each returns an unexecuted Call.
 */
package app.network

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

interface ToolApi {
    /**
     * The fields are sent form-encoded, which is the shape LoggingInterceptor URL-decodes and then
     * masks for password and access_key.
     */
    @FormUrlEncoded
    @POST("user_access")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("access_key") access_key: String,
        @Field("scene") scene: String
    ):Call<TokenEntity>
    @GET("tool/upload-token")
    fun getUploadToken(
        @Query("type") type: Int,
        @Query("mine_type") mine_type: String,
        @Query("multi") multi: Int,
        @Query("position") position: String
    ):Call<BaseEntity<UploadTokenEntity.Data>>

    @POST("tool/download-token")
    fun getDownloadToken(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ):Call<BaseEntity<PrivateUrlsEntity>>
}

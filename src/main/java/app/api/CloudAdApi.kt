/*
 * Retrofit declarations for a separate ad server, reached through absolute URLs that override the
 * Retrofit instance's base URL. None of the methods are suspend functions, so each returns a Call
 * that the caller must execute or enqueue. Ad views and hits carry site, type, page and uuid
 * values, and registering a member returns a CloudAdUuidEntity.
 */
package app.api

import com.cyrofen.base.entity.cloudad.AdContentEntity
import com.cyrofen.base.entity.cloudad.CloudAdBaseEntity
import com.cyrofen.base.entity.cloudad.CloudAdUuidEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * reportAdHit sends its user_id parameter as the ad_id form field, and registerMember sends device
 * as umid. Retrofit leaves null location fields in registerMember out of the form body instead of
 * sending them empty.
 */
interface CloudAdApi {
    /* 获取广告 */
    @GET("https://ad.adserver.example/v1_0/ad/view")
    fun loadAdContent(@Query("site_id") site_id: Int, @Query("ad_type") ad_type: Int, @Query("page") page: Int, @Query("uuid") uuid: String): Call<CloudAdBaseEntity<AdContentEntity>>

    /*上报广告 */
    @FormUrlEncoded
    @POST("https://ad.adserver.example/v1_0/ad/hit")
    fun reportAdHit(@Field("site_id") site_id: Int, @Field("ad_id") user_id: Int, @Field("ad_type") ad_type: Int, @Field("page") page: Int, @Field("uuid") uuid: String): Call<CloudAdBaseEntity<Void>>

    /* 注册 */
    @FormUrlEncoded
    @POST("https://ad.adserver.example/v2/ad/member")
    fun registerMember(
        @Field("site_id") site_id: String,
        @Field("user_id") user_id: String,
        @Field("gender") gender: String,
        @Field("mobile") mobile: String,
        @Field("birthday") birthday: String,
        @Field("system") system: String,
        @Field("umid") device: String,
        @Field("device_name") device_name: String,
        @Field("prov") prov: String?,
        @Field("city") city: String?,
        @Field("district") district: String?,
        @Field("lng") lng: String?,
        @Field("lat") lat: String?
    ): Call<CloudAdBaseEntity<CloudAdUuidEntity>>
}

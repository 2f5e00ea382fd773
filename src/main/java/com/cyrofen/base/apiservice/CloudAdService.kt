/*
 * Declares ad-server calls using absolute URLs, so these requests ignore the Retrofit instance's
 * base URL. Each method returns an unstarted Call that the caller must execute or enqueue. getUuid
 * posts member details and yields a CloudAdUuidEntity, and a uuid string is then a parameter of
 * getAdContent and adStatistics.
 */
package com.cyrofen.base.apiservice

import com.cyrofen.base.entity.cloudad.AdContentEntity
import com.cyrofen.base.entity.cloudad.CloudAdBaseEntity
import com.cyrofen.base.entity.cloudad.CloudAdUuidEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CloudAdService {
    @GET("https://ad.service.example/v1_0/ad/view")
    fun getAdContent(
        @Query("site_id") site_id: Int,
        @Query("ad_type") ad_type: Int,
        @Query("page") page: Int,
        @Query("uuid") uuid: String
    ): Call<CloudAdBaseEntity<AdContentEntity>>

    /**
     * The value passed as user_id is sent under the form key ad_id. The data part is typed Void,
     * so no payload is read from it.
     */
    @FormUrlEncoded
    @POST("https://ad.service.example/v1_0/ad/hit")
    fun adStatistics(
        @Field("site_id") site_id: Int,
        @Field("ad_id") user_id: Int,
        @Field("ad_type") ad_type: Int,
        @Field("page") page: Int,
        @Field("uuid") uuid: String
    ): Call<CloudAdBaseEntity<Void>>

    @FormUrlEncoded
    @POST("https://ad.service.example/v2/ad/member")
    fun getUuid(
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

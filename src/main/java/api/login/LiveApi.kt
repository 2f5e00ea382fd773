/*
 * Declares the Retrofit calls behind a live room: details, goods and bullet comments, creating and
 * editing a broadcast, starting, joining, heartbeating, leaving and stopping it, and posting chat.
 * Every method except getRewardRank takes its endpoint as a @Url argument, so the caller supplies
 * the path and Retrofit resolves it against the base URL. Every POST except getLiveInfo sends
 * form-encoded fields. Each method returns an unexecuted Call that the caller must execute or
 * enqueue, and every result arrives inside BaseEntity.
 */
package api.login

import com.zallalix.forum.entity.forum.RankInfoEntity
import com.zallalix.forum.entity.live.LiveBulletBean
import com.zallalix.forum.entity.live.LiveEntity
import com.zallalix.forum.entity.live.LiveGoodsEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LiveApi {
    @GET
    fun getLiveDetail(@Url url: String): Call<BaseEntity<LiveEntity>>

    /**
     * live_id is added as a query parameter after any path and query already in the caller's URL.
     */
    @GET
    fun getLiveGoodsList(@Url url: String, @retrofit2.http.Query("live_id") liveId: Int): Call<BaseEntity<List<LiveGoodsEntity>>>

    /**
     * longitude and latitude go out as the decimal text of each Double. start_time is passed
     * through as a string the caller has already formatted.
     */
    @FormUrlEncoded
    @POST
    fun createLive(@Url url: String, @Field("title") title: String, @Field("cover") cover: String, @Field("introduce") introduce: String, @Field("city") city: String, @Field("address") address: String, @Field("longitude") longitude: Double, @Field("latitude") latitude: Double, @Field("type") type: Int, @Field("start_time") startTime: String, @Field("device_token") deviceToken: String): Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun addLiveGoods(@Url url: String, @Field("live_id") liveId: Int, @Field("store_product_id") productId: Int): Call<BaseEntity<String>>

    /**
     * Sends num together with room_id, the same pair that startLive also sends, but with no
     * live_id.
     */
    @FormUrlEncoded
    @POST
    fun updateLiveNum(@Url url: String, @Field("room_id") roomId: Int, @Field("num") num: Int): Call<BaseEntity<LiveEntity>>

    /**
     * Sends the same device_token and room_id pair as reportDeviceToken, but reads a LiveEntity
     * back instead of a String.
     */
    @FormUrlEncoded
    @POST
    fun heartbeatLive(@Url url: String, @Field("device_token") deviceToken: String, @Field("room_id") roomId: Int): Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun updateLiveInfo(@Url url: String, @Field("title") title: String, @Field("cover") cover: String, @Field("introduce") introduce: String): Call<BaseEntity<LiveEntity>>

    /**
     * Retrofit writes one store_product_ids[] field per array element, so {3, 7} is sent as two
     * fields with the same name, with the brackets percent-encoded. An empty array sends no such
     * field, only live_id.
     */
    @FormUrlEncoded
    @POST
    fun setLiveGoods(@Url url: String, @Field("live_id") liveId: Int, @Field("store_product_ids[]") productIds: IntArray): Call<BaseEntity<String>>

    /**
     * play_time is a Long here, while the comment and chat methods send it as an Int.
     */
    @GET
    fun getLiveBullets(@Url url: String, @retrofit2.http.Query("live_id") liveId: Int, @retrofit2.http.Query("play_time") playTime: Long): Call<BaseEntity<LiveBulletBean>>

    /**
     * Carries both room_id and live_id, whereas sendChatMessage sends only room_id.
     */
    @FormUrlEncoded
    @POST
    fun sendLiveComment(@Url url: String, @Field("room_id") roomId: Int, @Field("content") content: String, @Field("live_id") liveId: Int, @Field("play_time") playTime: Int): Call<BaseEntity<String>>

    /**
     * The only fixed path in this interface, resolved against the Retrofit base URL. id, type and
     * page all go in the query string.
     */
    @GET("reward/reward-list")
    fun getRewardRank(@retrofit2.http.Query("id") id: Int, @retrofit2.http.Query("type") type: Int, @retrofit2.http.Query("page") page: Int): Call<BaseEntity<RankInfoEntity>>

    @FormUrlEncoded
    @POST
    fun startLive(@Url url: String, @Field("room_id") roomId: Int, @Field("num") num: Int, @Field("live_id") liveId: Int): Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun sendChatMessage(@Url url: String, @Field("room_id") roomId: Int, @Field("content") content: String, @Field("play_time") playTime: Int): Call<BaseEntity<String>>

    /**
     * Stopping needs the device token plus both room_id and live_id. leaveLive sends only the
     * token and live_id.
     */
    @FormUrlEncoded
    @POST
    fun stopLive(@Url url: String, @Field("device_token") deviceToken: String, @Field("room_id") roomId: Int, @Field("live_id") liveId: Int): Call<BaseEntity<String>>

    @FormUrlEncoded
    @POST
    fun reportDeviceToken(@Url url: String, @Field("device_token") deviceToken: String, @Field("room_id") roomId: Int): Call<BaseEntity<String>>

    @FormUrlEncoded
    @POST
    fun leaveLive(@Url url: String, @Field("device_token") deviceToken: String, @Field("live_id") liveId: Int): Call<BaseEntity<String>>

    @FormUrlEncoded
    @POST
    fun joinLive(@Url url: String, @Field("device_token") deviceToken: String, @Field("room_id") roomId: Int, @Field("live_id") liveId: Int): Call<BaseEntity<LiveEntity>>

    /**
     * A POST with no fields and no body parameter, so Retrofit sends it with an empty request
     * body.
     */
    @POST
    fun getLiveInfo(@Url url: String): Call<BaseEntity<LiveEntity>>
}

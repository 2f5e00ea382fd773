/*
 * Declares the Retrofit calls for live rooms: joining and leaving, creating and editing a
 * broadcast, likes, chat messages and bullet comments, the room's goods list, and a reward
 * ranking. Apart from getRewardList, which uses the fixed reward/reward-list path, every method
 * takes its endpoint as a @Url argument. The caller therefore supplies a path or full URL on each
 * call, and a relative one resolves against the Retrofit base URL. Room actions identify their
 * target by room_id, live_id or both, so join, leave and like each come in variants that send
 * different combinations of these fields. Every method returns a non-null Call of BaseEntity.
 */
package api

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

    /**
     * 直播发言
     */
    @FormUrlEncoded
    @POST
    fun sendMessage(
        @Url url: String,
        @Field("room_id") room_id: Int,
        @Field("content") content: String,
        @Field("play_time") play_time: Int
    ): Call<BaseEntity<String>>

    /**
     * 用户离开直播间(只传房间号)
     */
    @FormUrlEncoded
    @POST
    fun leaveLiveByRoom(
        @Url url: String,
        @Field("device_token") device_token: String,
        @Field("room_id") room_id: Int
    ): Call<BaseEntity<String>>

    /**
     * 直播点赞
     */
    @FormUrlEncoded
    @POST
    fun likeLive(
        @Url url: String,
        @Field("room_id") room_id: Int,
        @Field("num") num: Int,
        @Field("live_id") live_id: Int
    ): Call<BaseEntity<LiveEntity>>

    /**
     * 用户离开直播间(传房间号和直播ID)
     */
    @FormUrlEncoded
    @POST
    fun leaveLiveInRoom(
        @Url url: String,
        @Field("device_token") device_token: String,
        @Field("room_id") room_id: Int,
        @Field("live_id") live_id: Int
    ): Call<BaseEntity<String>>

    /**
     * 直播间推流
     */
    @FormUrlEncoded
    @POST
    fun joinLive(
        @Url url: String,
        @Field("device_token") device_token: String,
        @Field("room_id") room_id: Int,
        @Field("live_id") live_id: Int
    ): Call<BaseEntity<LiveEntity>>

    /**
     * 创建直播(开播)
     */
    @FormUrlEncoded
    @POST
    fun createLive(
        @Url url: String,
        @Field("title") title: String,
        @Field("cover") cover: String,
        @Field("introduce") introduce: String,
        @Field("city") city: String,
        @Field("address") address: String,
        @Field("longitude") longitude: Double,
        @Field("latitude") latitude: Double,
        @Field("type") type: Int,
        @Field("start_time") start_time: String,
        @Field("device_token") device_token: String
    ): Call<BaseEntity<LiveEntity>>

    /**
     * 直播点赞(只传房间号)
     */
    @FormUrlEncoded
    @POST
    fun likeLiveByRoom(
        @Url url: String,
        @Field("room_id") room_id: Int,
        @Field("num") num: Int
    ): Call<BaseEntity<LiveEntity>>

    /**
     * 直播间获取房间信息
     */
    @POST
    fun getLiveInfo(
        @Url url: String
    ): Call<BaseEntity<LiveEntity>>

    /**
     * 用户离开直播间
     */
    @FormUrlEncoded
    @POST
    fun leaveLive(
        @Url url: String,
        @Field("device_token") device_token: String,
        @Field("live_id") live_id: Int
    ): Call<BaseEntity<String>>

    /**
     * 用户进入直播间(只传房间号)
     */
    @FormUrlEncoded
    @POST
    fun joinLiveByRoom(
        @Url url: String,
        @Field("device_token") device_token: String,
        @Field("room_id") room_id: Int
    ): Call<BaseEntity<LiveEntity>>

    /**
     * 获取直播场次信息
     */
    @GET
    fun getLiveDetail(@Url url: String): Call<BaseEntity<LiveEntity>>

    /**
     * 修改直播信息(标题、封面、简介)
     */
    @FormUrlEncoded
    @POST
    fun updateLiveInfo(
        @Url url: String,
        @Field("title") title: String,
        @Field("cover") cover: String,
        @Field("introduce") introduce: String
    ): Call<BaseEntity<LiveEntity>>

    /**
     * 获取直播间商品列表
     */
    @GET
    fun getLiveGoods(@Url url: String, @Query("live_id") live_id: Int): Call<BaseEntity<List<LiveGoodsEntity>>>

    /**
     * 添加直播商品
     */
    @FormUrlEncoded
    @POST
    fun addLiveGoods(
        @Url url: String,
        @Field("live_id") live_id: Int,
        @Field("store_product_ids[]") store_product_ids: IntArray
    ): Call<BaseEntity<String>>

    /**
     * 删除直播商品
     */
    @FormUrlEncoded
    @POST
    fun removeLiveGoods(
        @Url url: String,
        @Field("live_id") live_id: Int,
        @Field("store_product_id") store_product_id: Int
    ): Call<BaseEntity<String>>

    /**
     * 获取弹幕
     */
    @GET
    fun getBullets(
        @Url url: String,
        @Query("live_id") id: Int, @Query("play_time") play_time: Long
    ): Call<BaseEntity<LiveBulletBean>>

    /**
     * 发送弹幕
     */
    @FormUrlEncoded
    @POST
    fun sendLiveBullet(
        @Url url: String,
        @Field("room_id") room_id: Int,
        @Field("content") content: String,
        @Field("live_id") live_id: Int,
        @Field("play_time") play_time: Int
    ): Call<BaseEntity<String>>

    /**
     * 投币榜
     */
    @GET("reward/reward-list")
    fun getRewardList(
        @Query("id") id: Int,
        @Query("type") type: Int,
        @Query("page") page: Int
    ): Call<BaseEntity<RankInfoEntity>>

}

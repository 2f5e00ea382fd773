/*
 * Declares the Retrofit endpoints under the meet/ path for matching, chat unlocking, gifts,
 * visitors, nicknames, profiles and the block list. Each endpoint answers with a BaseEntity
 * wrapping its own payload type. Reads are GET requests with query parameters, and paged lists
 * take a page number. Writes are form-encoded POSTs carrying a user_id or name field, except
 * sayHi, which posts with uid in the query string and no form body. Every method returns a
 * nullable Call, so callers must handle null before enqueuing or executing it.
 */
package api

import com.zallalix.forum.entity.DeclarationLikeEntity
import com.zallalix.forum.entity.MeetBlackListEntity
import com.zallalix.forum.entity.MeetGiftEntity
import com.zallalix.forum.entity.MeetListEntity
import com.zallalix.forum.entity.MeetRecordEntity
import com.zallalix.forum.entity.MeetReminderEntity
import com.zallalix.forum.entity.home.DataEntity
import com.zallalix.forum.entity.home.NameInfoEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A Retrofit proxy built from this interface turns each method call into an HTTP request relative
 * to its base URL. Nothing is sent until the returned Call is executed or enqueued, and each Call
 * can run only once. The block list uses three paths: black-add, black-remove and black-list.
 * addToBlackList sends exactly the same request as MeetApi.addToBlackList. getProfile takes its
 * uid as a String, while every other user identifier here is an Int.
 */
interface DatingApi {
    /**
     * 热聊
     */
    @GET("meet/hot-list")
    fun getHotList(
        @Query("type") type: Int,
        @Query("uid") uid: Int,
        @Query("page") page: Int
    ): Call<BaseEntity<MeetListEntity>>?

    /**
     * 热门
     */
    @GET("meet/rank-list")
    fun getRankList(
        @Query("type") type: Int,
        @Query("page") page: Int,
    ): Call<BaseEntity<MeetListEntity>>?

    /**
     * 查看访客记录
     */
    @GET("meet/visitor-record")
    fun getVisitors(
        @Query("type") type: Int,
        @Query("page") page: Int,
    ): Call<BaseEntity<MeetRecordEntity>>?

    @GET("meet/nickname-info")
    //取名卡信息
    fun getNicknameInfo(): Call<BaseEntity<NameInfoEntity>>?

    @FormUrlEncoded
    @POST("meet/nickname-save")
    //保存花名
    fun saveNickname(@Field("name") name: String): Call<BaseEntity<Any>>?

    /**
     * 发起匹配提醒
     */
    @FormUrlEncoded
    @POST("meet/match-notify")
    fun notifyMatch(
        @Field("user_id") user_id: Int
    ): Call<BaseEntity<Any>>?

    /**
     * 配对成功后打招呼
     */
    @POST("meet/say-hi")
    fun sayHi(@Query("uid") uid: Int): Call<BaseEntity<Any>>?

    /**
     * 解锁私聊功能
     */
    @FormUrlEncoded
    @POST("meet/chat-unlock")
    fun unlockChat(
        @Field("user_id") user_id: Int
    ): Call<BaseEntity<Any>>?

    /**
     * 获取收到礼物列表
     */
    @GET("meet/mygift-receive")
    fun getGiftsReceived(@Query("page") page: Int): Call<BaseEntity<MeetGiftEntity>>?

    /**
     * 获取送出的礼物列表
     */
    @GET("meet/mygift-send")
    fun getGiftsSent(@Query("page") page: Int): Call<BaseEntity<MeetGiftEntity>>?

    /**
     * 发送上线提醒
     */
    @FormUrlEncoded
    @POST("meet/online-reminder")
    fun sendOnlineReminder(@Field("user_id") user_id: Int): Call<BaseEntity<MeetReminderEntity>>?

    /**
     * 获取资料
     */
    @GET("meet/profile")
    fun getProfile(
        @Query("uid") user_id: String
    ): Call<BaseEntity<DataEntity>>?

    /**
     * 从黑名单里去掉
     */
    @FormUrlEncoded
    @POST("meet/black-remove")
    fun removeFromBlackList(
        @Field("user_id") user_id: Int
    ): Call<BaseEntity<Any>>?

    /**
     * 获取黑名单列表
     */
    @GET("meet/black-list")
    fun getBlackList(
        @Query("page") page: Int
    ): Call<BaseEntity<MeetBlackListEntity>>?

    /**
     * 添加到黑名单
     */
    @FormUrlEncoded
    @POST("meet/black-add")
    fun addToBlackList(
        @Field("user_id") user_id: Int
    ): Call<BaseEntity<Any>>?

    /**
     * 征婚宣言点赞
     */
    @FormUrlEncoded
    @POST("meet/declaration-like")
    fun likeDeclaration(
        @Field("user_id") user_id: Int,
    ): Call<BaseEntity<DeclarationLikeEntity>>?
}

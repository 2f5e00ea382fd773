/*
 * Declares Retrofit calls for the meet feature: hot and rank lists, visitor records, sent and
 * received gifts, the block list, and profile and nickname lookups. It also declares form POSTs
 * that act on a single user by user_id: match notice, online reminder, chat unlock, declaration
 * like, and block and unblock. Each list endpoint takes a page number, and some also take a type
 * or uid filter. Every result is wrapped in BaseEntity.
 */
package api.login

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
 * Every return type here is declared nullable, so Kotlin callers must use a safe call or a
 * non-null assertion before executing or enqueuing.
 */
interface MeetApi {
    /**
     * uid is sent as an Int query parameter here, but getProfile sends its uid as a String.
     */
    @GET("meet/hot-list")
    fun getHotList(@Query("type") type: Int, @Query("uid") uid: Int, @Query("page") page: Int): Call<BaseEntity<MeetListEntity>>?

    @FormUrlEncoded
    @POST("meet/match-notify")
    fun notifyMatch(@Field("user_id") userId: Int): Call<BaseEntity<Any>>?

    @FormUrlEncoded
    @POST("meet/online-reminder")
    fun remindOnline(@Field("user_id") userId: Int): Call<BaseEntity<MeetReminderEntity>>?

    @FormUrlEncoded
    @POST("meet/black-remove")
    fun removeFromBlackList(@Field("user_id") userId: Int): Call<BaseEntity<Any>>?

    @GET("meet/mygift-receive")
    fun getReceivedGifts(@Query("page") page: Int): Call<BaseEntity<MeetGiftEntity>>?

    @GET("meet/profile")
    fun getProfile(@Query("uid") userId: String): Call<BaseEntity<DataEntity>>?

    @GET("meet/mygift-send")
    fun getSentGifts(@Query("page") page: Int): Call<BaseEntity<MeetGiftEntity>>?

    @FormUrlEncoded
    @POST("meet/chat-unlock")
    fun unlockChat(@Field("user_id") userId: Int): Call<BaseEntity<Any>>?

    @GET("meet/visitor-record")
    fun getVisitorRecords(@Query("type") type: Int, @Query("page") page: Int): Call<BaseEntity<MeetRecordEntity>>?

    @GET("meet/nickname-info")
    fun getNicknameInfo(): Call<BaseEntity<NameInfoEntity>>?

    @FormUrlEncoded
    @POST("meet/nickname-save")
    fun saveNickname(@Field("name") name: String): Call<BaseEntity<Any>>?

    @FormUrlEncoded
    @POST("meet/declaration-like")
    fun likeDeclaration(@Field("user_id") userId: Int): Call<BaseEntity<DeclarationLikeEntity>>?

    @GET("meet/rank-list")
    fun getRankList(@Query("type") type: Int, @Query("page") page: Int): Call<BaseEntity<MeetListEntity>>?

    @GET("meet/black-list")
    fun getBlackList(@Query("page") page: Int): Call<BaseEntity<MeetBlackListEntity>>?

    @FormUrlEncoded
    @POST("meet/black-add")
    fun addToBlackList(@Field("user_id") userId: Int): Call<BaseEntity<Any>>?
}

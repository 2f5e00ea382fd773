/*
 * Declares the HTTP endpoints for account, profile, social, gift, red-envelope and login
 * operations as a Retrofit service interface. Retrofit builds the implementation and resolves each
 * relative path against the base URL of the instance that creates it. Most methods return a Call,
 * which sends nothing until the caller executes or enqueues it, and a single Call can run only
 * once. getToken instead returns an RxJava Observable, and getMyFriendsCoroutine is a suspend
 * function that returns the decoded body directly. The methods share no state, and every response
 * type is wrapped in BaseEntity.
 */
package app.api

import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CheckChatPrivacyEntity
import com.cyrofen.base.entity.ForbidEntity
import com.cyrofen.base.entity.MixInfoShareEntity
import com.cyrofen.base.entity.MyFriendsEntity
import com.cyrofen.base.entity.SettingPrivacyEntity
import com.cyrofen.base.entity.chat.ContactsDetailEntity
import com.cyrofen.base.entity.chat.service.ServiceNoticeStatusEntity
import com.cyrofen.base.entity.gift.GiftCashDetailEntity
import com.cyrofen.base.entity.gift.GiftCashEntity
import com.cyrofen.base.entity.gift.GiftIncomeEntity
import com.cyrofen.base.entity.gift.GiftListEntity
import com.cyrofen.base.entity.gift.GiftReceiveEntity
import com.cyrofen.base.entity.gift.GiftSendEntity
import com.cyrofen.base.entity.gift.HotListEntity
import com.cyrofen.base.entity.gold.ResultGoldLevelEntity
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity
import com.cyrofen.base.entity.login.UserDefaultAvatarEntity
import com.cyrofen.base.entity.my.AuthInfoEntity
import com.cyrofen.base.entity.my.BgEntity
import com.cyrofen.base.entity.my.BgListEntity
import com.cyrofen.base.entity.my.BlackListEntity
import com.cyrofen.base.entity.my.CompanyActivityEntity
import com.cyrofen.base.entity.my.EnvelopeDetail
import com.cyrofen.base.entity.my.FaceAuthResultEntity
import com.cyrofen.base.entity.my.JoinForumEntity
import com.cyrofen.base.entity.my.LinkedPhoneEntity
import com.cyrofen.base.entity.my.MakeFriendsData
import com.cyrofen.base.entity.my.NewMyPublishOrReplyEntity
import com.cyrofen.base.entity.my.OrganGrouEntity
import com.cyrofen.base.entity.my.PayListEntity
import com.cyrofen.base.entity.my.PhotoBackEntity
import com.cyrofen.base.entity.my.PrivateStatusEntity
import com.cyrofen.base.entity.my.ProfileEntity
import com.cyrofen.base.entity.my.RedPacketListEntity
import com.cyrofen.base.entity.my.ResultUploadAvatarEntity
import com.cyrofen.base.entity.my.ResultUserDynamicEntity
import com.cyrofen.base.entity.my.SelectContactsEntity
import com.cyrofen.base.entity.my.SettingEMChatEntity
import com.cyrofen.base.entity.my.TagsData
import com.cyrofen.base.entity.pai.UserAlbumEntity
import com.cyrofen.base.entity.user.UserInfoEntity
import com.cyrofen.base.entity.wallet.PrivilegesPayPriceEntity
import com.cyrofen.base.retrofit.BaseListEntity
import com.miterix.dbhelper.model.UserDataEntity
import com.cyrofen.base.entity.user.FindPwdEntity
import com.zallalix.forum.entity.login.SelectCountryEntity
import com.zallalix.forum.entity.login.VerifyMyPhoneTypeEntity
import com.zallalix.forum.entity.login.v5_0.BindInfoEntity
import com.zallalix.forum.entity.login.v5_0.ImgVerifyCodeEntity
import com.zallalix.forum.entity.login.v5_0.NewUserInfoEntity
import com.zallalix.forum.entity.login.v5_0.UmengTokenDecodeEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {

    /**
     * Has no parameters, so Retrofit sends the POST with an empty body; the payload type is a
     * plain String.
     */
    @POST("user/register-easemob")
    fun registerEasemob(): Call<BaseEntity<String>>?

    @GET("user/get-token")
    fun getToken(@Header("new-device") newDevice: String?): io.reactivex.Observable<BaseEntity<UserInfoEntity>>?

    @FormUrlEncoded
    @POST("user/profile-judge")
    fun judgeProfile(@Field("uid") uid: Int?): Call<BaseEntity<ProfileEntity.DataEntity>>?

    @GET("user/my-sides")
    fun getMySides(@Query("tab_id") tabId: Int?, @Query("page") page: Int?, @Query("endtime") endTime: Long): Call<BaseEntity<NewMyPublishOrReplyEntity>>?

    @GET("user/my-friends")
    fun getMyFriends(@Query("tab_id") tabId: Int?, @Query("page") page: Int?): Call<BaseEntity<MyFriendsEntity>>?

    @GET("user/my-friends")
    suspend fun getMyFriendsCoroutine(@Query("tab_id") tabId: Int?, @Query("page") page: Int?): BaseEntity<MyFriendsEntity>

    /**
     * Uses the query key tabid, unlike the tab_id key of getMySides and getMyFriends. endTime is a
     * non-null Long and is therefore always sent, while a null tabId or page is dropped from the
     * URL.
     */
    @GET("user/my-threads")
    fun getMyThreads(@Query("tabid") tabId: Int?, @Query("page") page: Int?, @Query("endtime") endTime: Long): Call<BaseEntity<ModuleDataEntity.DataEntity>>?

    @POST("user/update")
    fun updateUser(@Body parmer: Map<String, @JvmSuppressWildcards Any>?): Call<BaseEntity<NewUserInfoEntity>>

    @POST("user/gold-level")
    fun getGoldLevel(@Body parmer: Map<String, @JvmSuppressWildcards Any>?): Call<BaseEntity<ResultGoldLevelEntity.GoldLevelEntity>>?

    @GET("user/profile")
    fun getUserProfile(@Query("uid") userId:String?):Call<BaseEntity<CompanyActivityEntity.DataEntity>>?

    @GET("user/view")
    fun getUserView(@Query("id") id:Int?):Call<BaseEntity<UserDataEntity>>?

    @GET("user/search-list")
    fun searchUsers(@Query("keyword") keyword: String?, @Query("page") page: Int?): Call<BaseEntity<BaseListEntity<ContactsDetailEntity>>>?

    @GET("auth/list")
    fun getAuthList(@Query("type") type:Int?):Call<BaseEntity<AuthInfoEntity>>?

    @GET("auth/list")
    fun getAuthListByPermission(@Query("type") type:Int?,@Query("permission") permission:String?):Call<BaseEntity<AuthInfoEntity>>?

    @FormUrlEncoded
    @POST("user/privacy-set")
    fun setPrivacy(@Field("type") type: Int?, @Field("val") con: Int?): Call<BaseEntity<SettingPrivacyEntity.Data>>?

    @GET("user/privacy-list")
    fun getPrivacyList(): Call<BaseEntity<PrivateStatusEntity.Data>>?

    @FormUrlEncoded
    @POST("message/chat-permissions-set")
    fun setChatPermissions(@Field("val") con: Int?): Call<BaseEntity<SettingPrivacyEntity.Data>>?

    @FormUrlEncoded
    @POST("meet/set-tag")
    fun setMeetTags(@Field("tags_id") tags_id:String?):Call<BaseEntity<String>>?

    @GET("meet/tag-list")
    fun getTagList(): Call<BaseEntity<List<TagsData>>>?

    @POST("meet/edit")
    fun editMeet(@Body parmer: Map<String, @JvmSuppressWildcards Any>?): Call<BaseEntity<PhotoBackEntity.DataEntity>>?

    @FormUrlEncoded
    @POST("user/upload-background")
    fun uploadBackground(@Field("background") bg: String?): Call<BaseEntity<BgEntity>>?

    @FormUrlEncoded
    @POST("user/change-service-notice-status")
    fun changeServiceNoticeStatus(@Field("serviceId") serviceId: Int?): Call<BaseEntity<ServiceNoticeStatusEntity.DataEntity>>?

    @FormUrlEncoded
    @POST("user/set-reward-text")
    fun setRewardText(@Field("text") text: String?): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("user/face-auth")
    fun faceAuth(@Field("name") name: String?, @Field("number") number: String?, @Field("action") action: Int?,@Field("video") video: String?): Call<BaseEntity<LinkedPhoneEntity>>?

    @FormUrlEncoded
    @POST("user/face-auth-phone")
    fun linkFaceAuthPhone(@Field("name") name: String?, @Field("number") number: String?): Call<BaseEntity<LinkedPhoneEntity>>?


    @GET("user/face-auth-status")
    fun getFaceAuthStatus(@Query("need_phone") needPhone: Int?): Call<BaseEntity<FaceAuthResultEntity>>


    /**
     * Lives under init/ rather than user/. When gender is null, the request carries no gender
     * parameter at all.
     */
    @GET("init/avatar")
    fun getDefaultAvatar(@Query("gender") gender: Int?): Call<BaseEntity<UserDefaultAvatarEntity.Data>>?

    @GET("user/list")
    fun getUserDynamicList(@Query("page") page: String?, @Query("uid") userId: String?, @Query("last_side_id") last_id: Long?, @Query("last_post_id") lastPostId: Long?, @Query("last_year") last_year: String?): Call<BaseEntity<ResultUserDynamicEntity>>?

    @FormUrlEncoded
    @POST("evnelope/user-evnelope")
    fun getUserEnvelopes(@Field("page") page: Int?): Call<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>>?

    @GET("evnelope/skin")
    fun getEnvelopeSkin(@Query("envelope_id") page: Int?, @Query("user_envelope_id") userEnvelopeId: Int?): Call<BaseEntity<EnvelopeDetail>>?

    @POST("evnelope/consume-v2")
    fun consumeEnvelope(@Body parmer: Map<String, @JvmSuppressWildcards Any>?): Call<BaseEntity<EnvelopeDetail>>?

    @FormUrlEncoded
    @POST("evnelope/confirm-receive")
    fun confirmEnvelopeReceive(@Field("user_envelope_id") userEnvelopeId: Int?, @Field("code") code: String?): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("user/change-show-name")
    fun changeShowName(@Field("u_id") uId: Int?, @Field("show_name") showName: String?): Call<BaseEntity<String>>?


    @GET("meet/vip-shop-view")
    fun getVipShopView():Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>>?

    @FormUrlEncoded
    @POST("user/follow")
    fun followUser(@Field("follower_id") followerId: String?, @Field("follow") follow: Int?): Call<BaseEntity<String>>?

    /**
     * 关注用户，同时携带 user_id
     */
    @FormUrlEncoded
    @POST("user/follow")
    fun followUserWithUser(@Field("follower_id") followerId: String?, @Field("follow") follow: Int?, @Field("user_id") user_id: Int?): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("user/follow")
    fun followUsers(@Field("follower_id") followerId: String?, @Field("follower_ids") followerIds: String?, @Field("follow") follow: Int?): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("message/chat-privacy-check")
    fun checkChatPrivacy(@Field("user_ids") userIds: MutableList<String>?,  @Field("is_radio") isRadio:Int?): Call<BaseEntity<CheckChatPrivacyEntity.DataBean>>?

    @FormUrlEncoded
    @POST("message/alert-change")
    fun setChatAlert(@Field("item") item: Int?, @Field("is_ignore") isIgnore: Int?): Call<BaseEntity<SettingEMChatEntity>>?

    @FormUrlEncoded
    @POST("user/trends-top")
    fun setTrendsTop(@Field("user_id") userId: Int?, @Field("type") trendsType: Int?, @Field("target_id") targetId: Int?, @Field("target_type") targetType: Int?) :Call<BaseEntity<Void>>?

    @FormUrlEncoded
    @POST("user/select-cover")
    fun selectCover(@Field("id") coverId: String?):Call<BaseEntity<String>>?

    @GET("user/gallery")
    fun getUserGallery(@Query("uid") uid:Int?,@Query("last_id") lastId:Int?):Call<BaseEntity<List<UserAlbumEntity.DataEntity>>>?

    @GET("gift/convert-index")
    fun getGiftConvertIndex(): Call<BaseEntity<GiftIncomeEntity.DataEntity>>?

    @FormUrlEncoded
    @POST("gift/convert")
    fun convertGift(@Field("type") type: Int?): Call<BaseEntity<GiftCashEntity.DataEntity>>?

    @GET("gift/convert-list")
    fun getGiftConvertList(@Query("type") type: Int?,@Query("page") page: Int?): Call<BaseEntity<GiftCashDetailEntity.DataEntity>>?

    @GET("user/mygift-receive")
    fun getReceivedGifts(@Query("page") page: Int?): Call<BaseEntity<GiftReceiveEntity.DataEntity>>?

    @GET("user/mygift-send")
    fun getSentGifts(@Query("page") page: Int?): Call<BaseEntity<GiftSendEntity.DataEntity>>?

    @GET("side/gift-list")
    fun getSideGiftList(@Query("type") type: Int?, @Query("target_id") targetId: Int?, @Query("page") page: Int?): Call<BaseEntity<GiftListEntity.DataEntity>>?

    @GET("user/hot-list")
    fun getHotList(@Query("type") type: Int?, @Query("uid") uid: Int?, @Query("page") page: Int?): Call<BaseEntity<HotListEntity.DataEntity>>?

    @POST("user/is-forbid")
    fun isUserForbidden(@Query("type") type: String?): Call<BaseEntity<ForbidEntity>>?

    @GET("user/system-background")
    fun getSystemBackgrounds(): Call<BaseEntity<BgListEntity>>?

    @GET("user/join-forum")
    fun getJoinForum(@Query("uid") uid: String?): Call<BaseEntity<JoinForumEntity>>?


    @GET("user/profile-jiaoyou")
    fun getMakeFriendsProfile(@Query("user_id") uid: Int?): Call<BaseEntity<MakeFriendsData>>?

    @GET("user/black-list")
    fun getBlackList(@Query("page") page: Int?): Call<BaseEntity<List<BlackListEntity.BadMan>>>?

    @FormUrlEncoded
    @POST("user/black-add")
    fun addBlackUser(@Field("badman_id") badmanId: String?): Call<BaseEntity<Void>>?

    @FormUrlEncoded
    @POST("user/black-remove")
    fun removeBlackUser(@Field("badman_id") badmanId: String?): Call<BaseEntity<Void>>?

    @GET("message/alert-list")
    fun getAlertList():Call<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>>?

    @FormUrlEncoded
    @POST("user/meet-privacy-set")
    fun setMeetPrivacy(@Field("val") con: Int?): Call<BaseEntity<SettingPrivacyEntity.Data>>?

    @FormUrlEncoded
    @POST("user/protect")
    fun setProtectStatus(@Field("status") status: Int?): Call<BaseEntity<Void>>?

    @GET("user/organ-group")
    fun getOrganGroup(@Query("user_id") uid: Int): Call<BaseEntity<OrganGrouEntity>>?

    @GET("user/user-share")
    fun shareUser(@Query("user_id") user_id: Int, @Query("target_id") target_id: Int, @Query("target_type") target_type: Int):Call<BaseEntity<MixInfoShareEntity>>?

    @GET("user/post-pay-list")
    fun getPostPayList(@Query("uid") userId :String?,@Query("page") page: Int?,@Query("cursor") cursor: Int?): Call<BaseEntity<PayListEntity.DataEntity>>?
    
    @FormUrlEncoded
    @POST("auth/tag-switch")
    fun switchAuthTag(@Field("group_id") groupId: Int?): Call<BaseEntity<Int>>?

    @GET("user/toggle-attaches")
    fun toggleAttaches(@Query("sort") sort: String?, @Query("attaches") attaches: String?): Call<BaseEntity<Void>>?

    @POST("user/logoff")
    fun logoff(): Call<BaseEntity<BaseEntity<Void?>>>?

    @GET("user/contacts")
    fun getContacts(): Call<BaseEntity<List<SelectContactsEntity.ContactsEntity>>>?

    @GET("init/login")
    fun findPwd(): Call<BaseEntity<FindPwdEntity>>

    /**
     * 查询当前号码的友盟类型
     *
     * @param umeng 类型
     */
    @GET("user/verify-my-phone-type")
    fun getMyPhoneTypeByUmeng(@Query("umeng") umeng: Int): Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>>

    /**
     * Unlike the earlier body maps, the value type here is Any?, so entries may hold null. Whether
     * such entries reach the server as explicit nulls or are dropped depends on how the converter
     * is configured. The map itself is non-null, so the null-body failure described above cannot
     * arise through this signature.
     */
    @POST("user/find-pwd")
    fun resetPassword(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<String>>

    /**
     * Uses the same path and response type as getMyPhoneTypeByUmeng; the two differ only in that
     * this one sends no umeng query parameter.
     */
    @GET("user/verify-my-phone-type")
    fun getMyPhoneType(): Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>>

    /**
     * The payload is a bare list of country entries rather than a paged BaseListEntity, and no
     * page parameter is sent.
     */
    @GET("user/national-mobile")
    fun getNationalMobiles(): Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>>

    /**
     * As with the other map-bodied methods below, the caller chooses the keys and values in map.
     * Nothing in this interface fixes which keys the endpoint expects, so a misspelled key
     * compiles without complaint.
     */
    @POST("user/bind-platform-account")
    fun bindPlatformAccount(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<String>>

    /**
     * thirdLogin, login, register, umengLogin and verifyCodeLogin all resolve to UserDataEntity,
     * so one handler for the logged-in user can serve each of them.
     */
    @POST("user/third-login")
    fun thirdLogin(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<UserDataEntity>>

    /**
     * The only method here that returns BindInfoEntity. changePlatformUnbind, which follows, posts
     * to a separate endpoint and yields just a String.
     */
    @POST("user/change-platform-pre")
    fun changePlatformPre(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<BindInfoEntity>>

    @POST("user/change-platform-unbind-user")
    fun changePlatformUnbind(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<String>>

    /**
     * checkVerifyCode, changeMobile, sendVerifyCode and resetPassword share the String payload
     * type, and none of them returns a user entity.
     */
    @POST("user/check-verify-code")
    fun checkVerifyCode(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<String>>

    /**
     * Posts the whole map as the body. As with the other Any? maps, null values are handed to the
     * converter unchanged.
     */
    @POST("user/change-mobile")
    fun changeMobile(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<String>>

    /**
     * Returns UmengTokenDecodeEntity, the only use of that type in this interface.
     */
    @POST("user/umeng-token-decode")
    fun decodeUmengToken(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<UmengTokenDecodeEntity>>

    /**
     * Has the same map-body signature and response type as register, and the two differ only in
     * path. The compiler therefore cannot catch a call made to the wrong one of them.
     */
    @POST("user/login")
    fun login(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<UserDataEntity>>

    @POST("user/register")
    fun register(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<UserDataEntity>>

    /**
     * Posts to its own path, separate from decodeUmengToken, although both take caller-built maps.
     */
    @POST("user/umeng-login")
    fun umengLogin(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<UserDataEntity>>

    @POST("user/send-verify-code")
    fun sendVerifyCode(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<String>>

    @POST("user/verifycode-login")
    fun verifyCodeLogin(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<UserDataEntity>>

    /**
     * Although it fetches data, it is declared as a POST with a body map rather than a GET with
     * query parameters, so its inputs travel in the request body.
     */
    @POST("user/image-verify-code")
    fun getImageVerifyCode(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<ImgVerifyCodeEntity>>
}

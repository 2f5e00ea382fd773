/*
 * Declares the Retrofit endpoint contract for the user side of the app: profiles, friends and
 * follows, gifts and rewards, red packets, verification, privacy, backgrounds, blacklists and
 * account actions. Retrofit turns each method into an HTTP request relative to its base URL. It
 * puts @Query values into the URL, @Field values into a form-encoded body and @Body maps through
 * the configured converter, then decodes the reply into a BaseEntity wrapping the declared payload
 * type. Most methods return a Call that the caller must execute or enqueue, but myFriendsKt is a
 * suspend twin of myfriends on the same path, and getToken returns an RxJava Flowable that needs a
 * subscription. Some paths are shared by several methods (user/follow by three, auth/list and
 * user/my-friends by two each), and these differ only in which parameters they send. The interface
 * holds no state and enforces no order between calls.
 */
package com.cyrofen.base.apiservice

import io.reactivex.Flowable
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
import com.cyrofen.base.entity.my.AuthListEntity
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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface UserService {

    @GET("user/profile")
    fun userinfo(@Query("uid") uid: String?): Call<BaseEntity<CompanyActivityEntity.DataEntity>>?

    @GET("user/list")
    fun userforumList(
            @Query("page") page: String?,
            @Query("uid") uid: String?,
            @Query("last_side_id") last_side_id: Long?,
            @Query("last_post_id") last_post_id: Long?,
            @Query("last_year") last_year: String?
    ): Call<BaseEntity<ResultUserDynamicEntity>>?

    @POST("user/update")
    fun userRemoteAvatar(
            @Body parmer: Map<String?, Any?>?
    ): Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>?

    @POST("user/gold-level")
    fun goldLevel(
            @Body parmer: Map<String?, Any?>?
    ): Call<BaseEntity<ResultGoldLevelEntity.GoldLevelEntity>>?

    /**
     * 帖子置顶
     */
    @FormUrlEncoded
    @POST("user/trends-top")
    fun trendsTop(
            @Field("user_id") user_id: Int?,
            @Field("type") type: Int?,
            @Field("target_id") target_id: Int?,
            @Field("target_type") target_type: Int?
    ): Call<BaseEntity<Void>>?

    /**
     * 获取我的加好友列表
     */
    @GET("user/my-friends")
    fun myfriends(
            @Query("tab_id") tabid: Int?,
            @Query("page") page: Int?
    ): Call<BaseEntity<MyFriendsEntity>>?

    @GET("user/my-friends")
    suspend fun myFriendsKt(
            @Query("tab_id") tabid: Int?,
            @Query("page") page: Int?
    ): BaseEntity<MyFriendsEntity>

    /**
     * giftList sits under the side/ path rather than user/. It identifies the gift target by type
     * plus target_id and pages with page, and any null argument is simply dropped from the query
     * string. giftReceive and giftSend page by page alone. myPaipublish and publishforum take a
     * non-null Long endtime, so that key is always sent even when page is null, and they send
     * their tab under different keys (tab_id versus tabid). Further down, hotList defaults uid to
     * null, so hotList(type = 1, page = 1) sends no uid at all. By contrast, authList defaults
     * include_institution to 0, which is a real value and is always sent as include_institution=0.
     */
    @GET("side/gift-list")
    fun giftList(
            @Query("type") type: Int?,
            @Query("target_id") target_id: Int?,
            @Query("page") page: Int?
    ): Call<BaseEntity<GiftListEntity.DataEntity>>?

    @GET("user/mygift-receive")
    fun giftReceive(
            @Query("page") page: Int?
    ): Call<BaseEntity<GiftReceiveEntity.DataEntity>>?

    @GET("user/mygift-send")
    fun giftSend(
            @Query("page") page: Int?
    ): Call<BaseEntity<GiftSendEntity.DataEntity>>?

    @GET("user/my-sides")
    fun myPaipublish(
            @Query("tab_id") tab_id: Int?,
            @Query("page") page: Int?,
            @Query("endtime") endtime: Long
    ): Call<BaseEntity<NewMyPublishOrReplyEntity>>?

    @GET("user/my-threads")
    fun publishforum(
            @Query("tabid") tabid: Int?,
            @Query("page") page: Int?,
            @Query("endtime") endtime: Long
    ): Call<BaseEntity<ModuleDataEntity.DataEntity>>?


    @GET("user/join-forum")
    fun joinForum(
            @Query("uid") user_id: String?
    ): Call<BaseEntity<JoinForumEntity>>?

    /**
     * 查看交友信息
     */
    @GET("user/profile-jiaoyou")
    fun userJiaoyouInfo(@Query("user_id") user_id: Int?): Call<BaseEntity<MakeFriendsData>>?

    /**
     * 文章内打赏记录，自己的
     */
    @GET("user/post-pay-list")
    fun payList(
            @Query("uid") user_id: String?,
            @Query("page") page: Int?,
            @Query("cursor") cursor: Int?
    ): Call<BaseEntity<PayListEntity.DataEntity>>?

    /**
     * 文章内打赏 收到的和收到的打赏记录
     */
    @GET("user/hot-list")
    fun hotList(
            @Query("type") type: Int?,
            @Query("uid") uid: Int? = null,
            @Query("page") page: Int?
    ): Call<BaseEntity<HotListEntity.DataEntity>>?

    /**
     * 设置打赏文案
     */
    @FormUrlEncoded
    @POST("user/set-reward-text")
    fun settingRewardTitle(
            @Field("text") text: String?
    ): Call<BaseEntity<String>>?

    /**
     * 获取系统默认头像
     */
    @GET("init/avatar")
    fun defaultAvatar(
            @Query("gender") gender: Int?
    ): Call<BaseEntity<UserDefaultAvatarEntity.Data>>?

    /**
     * 红包 获取红包列表
     */
    @FormUrlEncoded
    @POST("evnelope/user-evnelope")
    fun redPacketList(
            @Field("page") page: Int?
    ): Call<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>>?

    /**
     * 红包皮肤，envelope_id 与 user_envelope_id 对应的红包详情
     */
    @GET("evnelope/skin")
    fun skin(
            @Query("envelope_id") page: Int?,
            @Query("user_envelope_id") user_envelope_id: Int?
    ): Call<BaseEntity<EnvelopeDetail>>?

    /**
     * 加V管理
     */
    @GET("auth/list")
    fun authList(
            @Query("type") type: Int?,
            @Query("include_institution") includeInstitution: Int = 0
    ): Call<BaseEntity<AuthInfoEntity>>?

    @GET("auth/institution-auth-info")
    fun institutionAuthInfo(): Call<BaseEntity<AuthListEntity>>

    /**
     * 直播获取主体类型
     */
    @GET("auth/list")
    fun authLiveList(
            @Query("type") type: Int?,
            @Query("permission") permission: String?
    ): Call<BaseEntity<AuthInfoEntity>>?

    /**
     * 切换认证标签
     */
    @FormUrlEncoded
    @POST("auth/tag-switch")
    fun tagSwitch(
            @Field("group_id") group_id: Int?
    ): Call<BaseEntity<Int>>?

    /**
     * 编辑个人信息接口
     */
    @POST("meet/edit")
    fun editInfo(
            @Body parmer: Map<String?, Any?>?
    ): Call<BaseEntity<PhotoBackEntity.DataEntity>>?

    /**
     * 关注用户
     * @param follower_id 用户id
     */
    @FormUrlEncoded
    @POST("user/follow")
    fun followUser(
            @Field("follower_id") follower_id: String?,
            @Field("follow") follow: Int?,
            @Field("user_id") user_id: Int?
    ): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("user/follow")
    fun followUser(
            @Field("follower_id") follower_id: String?,
            @Field("follow") follow: Int?
    ): Call<BaseEntity<String>>?

    /**
     * 修改关注
     */
    @FormUrlEncoded
    @POST("user/follow")
    fun followUsers(
        @Field("follower_id") followerId: String?,
        @Field("follower_ids") followerIds: String?,
        @Field("follow") follow: Int?
    ): Call<BaseEntity<String>>?

    /**
     * 获取标签信息
     */
    @GET("meet/tag-list")
    fun tagsInfo(): Call<BaseEntity<MutableList<TagsData>>>?

    /**
     * 设置个性标签
     * @param tags_id 个性标签id
     */
    @FormUrlEncoded
    @POST("meet/set-tag")
    fun setTags(
            @Field("tags_id") tags_id: String?
    ): Call<BaseEntity<String>>?

    /**
     * 消息提醒设置列表
     */
    @GET("message/alert-list")
    fun settingEMChatList(): Call<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>>?

    /**
     * 消息提醒设置
     */
    @FormUrlEncoded
    @POST("message/alert-change")
    fun changeSettingEMCha(
            @Field("item") item: Int?,
            @Field("is_ignore") is_ignore: Int?
    ): Call<BaseEntity<SettingEMChatEntity>>?

    @POST("message/chat-privacy-check")
    fun checkChatPrivacy(
            @Body parmer: Map<String?, Any?>?
    ): Call<BaseEntity<CheckChatPrivacyEntity.DataBean>>?

    /**
     * 上传背景图
     */
    @FormUrlEncoded
    @POST("user/upload-background")
    fun uploadBg(
            @Field("background") bg: String?
    ): Call<BaseEntity<BgEntity>>?

    /**
     * 获取系统背景图
     */
    @GET("user/system-background")
    fun bgList(): Call<BaseEntity<BgListEntity>>?

    /**
     * 设置系统背景图
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("user/select-cover")
    fun changebg(
            @Field("id") id: String?
    ): Call<BaseEntity<String>>?

    /**
     * 调整相册图片
     */
    @GET("user/toggle-attaches")
    fun getCompanyAlbum(
            @Query("sort") sort: String?,
            @Query("attaches") attaches: String?
    ): Call<BaseEntity<Void>>?

    @GET("user/gallery")
    fun gallery(
            @Query("uid") uid: Int?,
            @Query("last_id") last_id: Int?
    ): Call<BaseEntity<List<UserAlbumEntity.DataEntity>>>?

    @GET("user/view")
    fun isBindPhone(@Query("id") id: Int?): Call<BaseEntity<UserDataEntity>>?

    /**
     * 拉取token
     */
    @GET("user/get-token")
    fun getToken(@Header("new-device") new_device: String?): Flowable<BaseEntity<UserInfoEntity>>?

    @GET("user/organ-group")
    fun organGroup(@Query("user_id") user_id: Int): Call<BaseEntity<OrganGrouEntity>>?

    @GET("meet/vip-shop-view")
    fun privilegesPrice(): Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>>?

    @GET("user/privacy-list")
    fun getPrivateInfo(): Call<BaseEntity<PrivateStatusEntity.Data>>?

    @FormUrlEncoded
    @POST("user/privacy-set")
    fun homePagePrivateInfo(
            @Field("type") type: Int?,
            @Field("val") con: Int?
    ): Call<BaseEntity<SettingPrivacyEntity.Data>>?

    @FormUrlEncoded
    @POST("message/chat-permissions-set")
    fun setChatPrivateInfo(
            @Field("val") con: Int?
    ): Call<BaseEntity<SettingPrivacyEntity.Data>>?

    @FormUrlEncoded
    @POST("user/meet-privacy-set")
    fun setPrivateInfo(
            @Field("val") con: Int?
    ): Call<BaseEntity<SettingPrivacyEntity.Data>>?

    /**
     * 拆红包
     */
    @POST("evnelope/consume-v2")
    fun openRedPacket(
            @Body parmer: Map<String?, Any?>?
    ): Call<BaseEntity<EnvelopeDetail>>?

    /**
     * 领取奖励
     */
    @FormUrlEncoded
    @POST("evnelope/confirm-receive")
    fun checkRealCode(
            @Field("user_envelope_id") user_envelope_id: Int?,
            @Field("code") code: String?
    ): Call<BaseEntity<String>>?

    @GET("user/black-list")
    fun blackList(@Query("page") page: Int?): Call<BaseEntity<List<BlackListEntity.BadMan>>>?

    /**
     * bad man block
     */
    /**
     * 拉黑
     *
     *
     * @param badman_id
     */
    @FormUrlEncoded
    @POST("user/black-add")
    fun black_add(
            @Field("badman_id") badman_id: String?
    ): Call<BaseEntity<Void>>?

    /**
     * 移除拉黑用户
     *
     * @param badman_id
     */
    @FormUrlEncoded
    @POST("user/black-remove")
    fun black_remove(
            @Field("badman_id") badman_id: String?
    ): Call<BaseEntity<Void>>?

    @GET("user/user-share")
    fun getShare(@Query("user_id") user_id: Int,
                 @Query("target_id") target_id: Int,
                 @Query("target_type") target_type: Int): Call<BaseEntity<MixInfoShareEntity>>?

    @FormUrlEncoded
    @POST("user/face-auth")
    fun faceAuth(
            @Field("name") name: String?,
            @Field("number") number: String?,
            @Field("action") action: Int?,
            @Field("video") video: String?
    ): Call<BaseEntity<LinkedPhoneEntity>>?

    @FormUrlEncoded
    @POST("user/face-auth-phone")
    fun faceLinkedPhone(
            @Field("name") name: String?,
            @Field("number") number: String?
    ): Call<BaseEntity<LinkedPhoneEntity>>?

    @GET("user/face-auth-status")
    fun faceResult(
            @Query("need_phone") need_phone: Int?
    ): Call<BaseEntity<FaceAuthResultEntity>>

    @FormUrlEncoded
    @POST("gift/convert")
    fun giftConvert(
            @Field("type") type: Int?
    ): Call<BaseEntity<GiftCashEntity.DataEntity>>?

    @GET("gift/convert-index")
    fun giftConvertIndex(): Call<BaseEntity<GiftIncomeEntity.DataEntity>>?

    @GET("gift/convert-list")
    fun giftConvertList(
            @Query("type") type: Int?,
            @Query("page") page: Int?
    ): Call<BaseEntity<GiftCashDetailEntity.DataEntity>>?

    @GET("user/ai-services-contacts")
    fun getContacts(): Call<BaseEntity<List<SelectContactsEntity.ContactsSectionEntity>>>?

    @POST("user/is-forbid")
    fun isForbid(
            @Query("type") type: String?
    ): Call<BaseEntity<ForbidEntity>>?

    @POST("user/logoff")
    fun logout(): Call<BaseEntity<BaseEntity<Void>>>?

    @FormUrlEncoded
    @POST("user/profile-judge")
    fun profileJudge(
            @Field("uid") uid: Int?
    ): Call<BaseEntity<ProfileEntity.DataEntity>>?

    @FormUrlEncoded
    @POST("user/protect")
    fun protect(
            @Field("status") status: Int?
    ): Call<BaseEntity<Void>>?

    @POST("user/register-easemob")
    fun registerEasemob(): Call<BaseEntity<String>>?

    @GET("user/search-list")
    fun searchUserLister(
            @Query("keyword") keyword: String?,
            @Query("page") page: Int?
    ): Call<BaseEntity<BaseListEntity<ContactsDetailEntity>>>?

    @FormUrlEncoded
    @POST("user/change-service-notice-status")
    fun serviceNotice(
            @Field("serviceId") serviceId: Int?
    ): Call<BaseEntity<ServiceNoticeStatusEntity.DataEntity>>?

    /**
     * 设置用户备注名
     */
    @FormUrlEncoded
    @POST("user/change-show-name")
    fun setBakName(
            @Field("u_id") u_id: Int?,
            @Field("show_name") show_name: String?
    ): Call<BaseEntity<String>>?

}

/*
 * Declares the Retrofit endpoints behind chat groups and related message screens: listing,
 * searching, creating, editing and closing groups, join applications, members, notices, nearby
 * people and message lists. Each method returns an unexecuted Call whose body is wrapped in
 * BaseEntity, so the caller must execute or enqueue it. Parameters travel three ways: @Query
 * values go into the URL, @Field values into a form-encoded body, which needs @FormUrlEncoded, and
 * @Body maps are serialized by the configured converter. Most calls address a group by its int
 * gid, but some use an eid or im_group_id string instead.
 */
package api.login;

import com.zallalix.forum.entity.MeetNearEntity;
import com.zallalix.forum.entity.chat.AddGroupCheckEntity;
import com.zallalix.forum.entity.chat.ChatCommentMessageEntity;
import com.zallalix.forum.entity.chat.ChatFriendEntity;
import com.zallalix.forum.entity.chat.ChatGroupConnectedHomePageEntity;
import com.zallalix.forum.entity.chat.ChatMessageEntity;
import com.zallalix.forum.entity.chat.EnterServiceListEntity;
import com.zallalix.forum.entity.chat.GroupCanCreateEntity;
import com.zallalix.forum.entity.chat.GroupDetailEntity;
import com.zallalix.forum.entity.chat.GroupInfoEntity;
import com.zallalix.forum.entity.chat.GroupInformEntity;
import com.zallalix.forum.entity.chat.GroupMemberAddEntity;
import com.zallalix.forum.entity.chat.GroupMembersEntity;
import com.zallalix.forum.entity.chat.GroupPendEntity;
import com.zallalix.forum.entity.chat.GroupSelectContactsEntity;
import com.zallalix.forum.entity.chat.GroupsEntity;
import com.zallalix.forum.entity.chat.MyGroupEntity;
import com.zallalix.forum.entity.chat.RelateEntity;
import com.zallalix.forum.entity.chat.ResultContactsEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.CanAddGroupEntity;
import com.cyrofen.base.entity.chat.ChatInsertBean;
import com.cyrofen.base.entity.chat.ChatPermissionEntity;
import com.cyrofen.base.entity.chat.InfoFlowNearByPeople;
import com.cyrofen.base.entity.chat.RecommendListEntity;
import com.cyrofen.base.entity.chat.service.ServiceDetailEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatGroupApi {

    /**
     * Loads one page of the group list; page goes into the URL query.
     */
    @GET("chatgroup/list")
    Call<BaseEntity<GroupsEntity.GroupsList>> getGroupList(
            @Query("page") int page
    );

    /**
     * Returns the same GroupsList shape as getGroupList, so search hits can be shown with the same
     * list code; a null keyword leaves text out of the query.
     */
    @GET("chatgroup/search")
    Call<BaseEntity<GroupsEntity.GroupsList>> searchGroups(
            @Query("page") int page,
            @Query("text") String keyword
    );

    /**
     * Resubmits the existing group gid with a new name, cover and description; unlike createGroup,
     * it names the group to act on.
     */
    @FormUrlEncoded
    @POST("chatgroup/create-again")
    Call<BaseEntity<Void>> recreateGroup(
            @Field("gid") int gid,
            @Field("name") String name,
            @Field("cover") String cover,
            @Field("desc") String desc
    );

    @FormUrlEncoded
    @POST("chatgroup/group-notice")
    Call<BaseEntity<GroupInformEntity.DataEntity>> getGroupNotice(
            @Field("page") int page
    );

    /**
     * Posts the group id to the profile chat-group switch endpoint and reads back a
     * RelateEntity.DataBean.
     */
    @FormUrlEncoded
    @POST("user/profile-chatgroup-switch")
    Call<BaseEntity<RelateEntity.DataBean>> getChatGroupSwitch(
            @Field("gid") int gid
    );

    /**
     * 查询创建群组的条件
     */
    @POST("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> canCreateGroup();

    @POST("chatgroup/can-add")
    @FormUrlEncoded
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> canAddGroup(
            @Field("gid") int gid
    );

    /**
     * Returns one page of the user's groups; getMyAllGroups uses a separate path with no page but
     * parses the same MyGroupList type.
     */
    @GET("chatgroup/my-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroups(
            @Query("page") int page
    );

    @GET("chatgroup/my-all-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyAllGroups();

    /**
     * Loads the details of one join application; verifyApply takes the same applyId together with
     * a type and a reason.
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-info")
    Call<BaseEntity<AddGroupCheckEntity.DataEntity>> getApplyInfo(
            @Field("apply_id") int applyId
    );

    /**
     * 提交审核
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-verify")
    Call<BaseEntity<Void>> verifyApply(
            @Field("apply_id") int applyId,
            @Field("type") int type,
            @Field("reason") String reason
    );

    @POST("chatgroup/invite-user")
    Call<BaseEntity<GroupMemberAddEntity.DataEntity>> inviteGroupUser(
            @Body Map<String, Object> params
    );

    /**
     * Creates a group from a name, cover and description; the data type is Void, so only the
     * BaseEntity wrapper is read back.
     */
    @FormUrlEncoded
    @POST("chatgroup/create")
    Call<BaseEntity<Void>> createGroup(
            @Field("name") String name,
            @Field("cover") String cover,
            @Field("desc") String desc
    );

    /**
     * Edits group gid with the same three fields that createGroup takes.
     */
    @FormUrlEncoded
    @POST("chatgroup/modify")
    Call<BaseEntity<Void>> modifyGroup(
            @Field("gid") int gid,
            @Field("name") String name,
            @Field("cover") String cover,
            @Field("desc") String desc
    );

    /**
     * getGroupDetailByEid and getGroupDetail post to the same chatgroup/info path and differ only
     * in which identifier field they send, eid or im_group_id.
     */
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupDetailByEid(
            @Field("eid") String eid
    );

    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupDetail(
            @Field("im_group_id") String hxGroupId
    );

    /**
     * Pages through the members of group gid; searchGroupUser returns the same GroupMembersData
     * for a text match within one gid.
     */
    @GET("chatgroup/group-user-list")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> getGroupUserList(
            @Query("gid") int gid,
            @Query("page") int page
    );

    @GET("chatgroup/search-user")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> searchGroupUser(
            @Query("gid") int gid,
            @Query("text") String key
    );

    /**
     * Loads the user's followers; it takes no parameters.
     */
    @GET("user/followers")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> getFollowers();

    /**
     * Replaces the notice text of group gid.
     */
    @FormUrlEncoded
    @POST("chatgroup/modify-notice")
    Call<BaseEntity<Void>> modifyGroupNotice(
            @Field("gid") int gid,
            @Field("notice") String notice
    );

    /**
     * Returns a plain list of contacts for group gid, not a paged wrapper; getFollowUserList has
     * the same shape.
     */
    @GET("chatgroup/at-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getAtUserList(
            @Query("gid") int gid
    );

    @GET("chatgroup/follow-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getFollowUserList(
            @Query("gid") int gid
    );

    @FormUrlEncoded
    @POST("user/profile-chatgroup")
    Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> getChatGroupHomePage(
            @Field("page") int page
    );

    /**
     * getMeetNearList and getNearPeople send the same filters, with coordinates as strings plus
     * gender, expirelimit, age and page, to different paths and parse different response types.
     */
    @FormUrlEncoded
    @POST("meet/near-list")
    Call<BaseEntity<MeetNearEntity>> getMeetNearList(
            @Field("longitude") String lng,
            @Field("latitude") String lat,
            @Field("gender") int gender,
            @Field("expirelimit") int expireLimit,
            @Field("age") int age,
            @Field("page") int page
    );

    @FormUrlEncoded
    @POST("user/near-list")
    Call<BaseEntity<List<InfoFlowNearByPeople>>> getNearPeople(
            @Field("longitude") String lng,
            @Field("latitude") String lat,
            @Field("gender") int gender,
            @Field("expirelimit") int expireLimit,
            @Field("age") int age,
            @Field("page") int page
    );

    /**
     * Leaves group gid; only the BaseEntity wrapper comes back.
     */
    @FormUrlEncoded
    @POST("chatgroup/quit")
    Call<BaseEntity<Void>> quitChatGroup(
            @Field("gid") int gid
    );

    /**
     * Removes members using a map body built by the caller, in the same way as inviteGroupUser.
     */
    @POST("chatgroup/del-user")
    Call<BaseEntity<Void>> deleteChatGroupUser(
            @Body Map<String, Object> params
    );

    /**
     * The int type is sent unchanged along with gid; its meaning is decided by the server.
     */
    @FormUrlEncoded
    @POST("chatgroup/close")
    Call<BaseEntity<Void>> closeGroup(@Field("gid") int gid, @Field("type") int type);

    @FormUrlEncoded
    @POST("chatgroup/change-search")
    Call<BaseEntity<Void>> changeSearchSetting(
            @Field("gid") int gid,
            @Field("type") int type
    );

    /**
     * getChatPermission and getChatPermissionByEid share the is-forbid path and differ only in the
     * identifier field they send.
     */
    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> getChatPermission(
            @Field("im_group_id") String im_group_id
    );

    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> getChatPermissionByEid(
            @Field("eid") String eid
    );

    @FormUrlEncoded
    @POST("chatgroup/info-for-apply")
    Call<BaseEntity<GroupInfoEntity.DataEntity>> getGroupInfoForApply(
            @Field("gid") int gid
    );

    @FormUrlEncoded
    @POST("chatgroup/create-info")
    Call<BaseEntity<GroupPendEntity.GroupPendData>> getCreateGroupInfo(
            @Field("gid") int gid
    );

    /**
     * Here the group id is a String sent as group_id, while most other calls use an int gid.
     */
    @FormUrlEncoded
    @POST("chatgroup/set-ignore")
    Call<BaseEntity<String>> setChatGroupIgnore(
            @Field("group_id") String gid,
            @Field("ignore") int ignore
    );

    /**
     * Sends a thanks for one message, identified by its int id.
     */
    @FormUrlEncoded
    @POST("message/thx")
    Call<BaseEntity<String>> thankMessage(
            @Field("message_id") int messageId)
    ;

    /**
     * Pages messages by lastId and timeType; a null type or lastId is dropped from the query.
     */
    @GET("message/list")
    Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> getMessageList(
            @Query("type") String type,
            @Query("last_id") String lastId,
            @Query("time_type") int timeType);

    /**
     * Reply notices page by an int cursor rather than by lastId.
     */
    @GET("message/reply-notice-list")
    Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> getReplyNoticeList(
            @Query("cursor") int cursor,
            @Query("time_type") int timeType);

    /**
     * sendWelcome, deleteLbsInfo and clearWalletNotice carry no parameters of their own.
     */
    @POST("site/welcome")
    Call<BaseEntity<Void>> sendWelcome();

    @POST("user/del-lbs-info")
    Call<BaseEntity<Void>> deleteLbsInfo();

    @GET("message/service-recommend")
    Call<BaseEntity<List<ChatInsertBean>>> getServiceRecommend();

    @POST("wallet/clear-wallet-notice")
    Call<BaseEntity<Void>> clearWalletNotice();

    /**
     * Clears the messages of one type using a GET request.
     */
    @GET("message/clear")
    Call<BaseEntity<Void>> clearMessages(@Query("type") int type);

    @GET("user/service-account-list")
    Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> getServiceAccountList();

    /**
     * Both the jiaoyou list and its delete call take lastId as an int, while getMessageList takes
     * it as a String.
     */
    @GET("message/jiaoyou-message-list")
    Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getJiaoyouMessageList(@Query("last_id") int lastId);

    @GET("message/jiaoyou-message-list-del")
    Call<BaseEntity<Void>> deleteJiaoyouMessageList(@Query("last_id") int lastId);

    /**
     * Loads one page of detail for serviceId; the query key is the camel-case serviceId.
     */
    @GET("user/service-account-info")
    Call<BaseEntity<ServiceDetailEntity.DataEntity>> getServiceAccountInfo(@Query("serviceId") int serviceId, @Query("page") int page);

    @GET("service/recommend-list")
    Call<BaseEntity<List<RecommendListEntity.KeyWordEntity>>> getRecommendServices(@Query("serviceId") int serviceId);
}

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
import xl.a_2;
import xl.c_2;
import xl.e_2;
import xl.f_2;
import xl.o_2;
import xl.t_2;

public interface ChatGroupApi {

    /**
     * Paging starts from the page number the caller supplies, and this method adds no default.
     */
    @f_2("chatgroup/list")
    Call<BaseEntity<GroupsEntity.GroupsList>> getGroupList(
            @t_2("page") int page
    );

    @f_2("chatgroup/search")
    Call<BaseEntity<GroupsEntity.GroupsList>> searchGroups(
            @t_2("page") int page,
            @t_2("text") String keyword
    );

    /**
     * This call carries gid, while createGroup sends the same name, cover and desc fields without
     * one.
     */
    @e_2
    @o_2("chatgroup/create-again")
    Call<BaseEntity<Void>> recreateGroup(
            @c_2("gid") int gid,
            @c_2("name") String name,
            @c_2("cover") String cover,
            @c_2("desc") String desc
    );

    @e_2
    @o_2("chatgroup/group-notice")
    Call<BaseEntity<GroupInformEntity.DataEntity>> getGroupNotice(
            @c_2("page") int page
    );

    @e_2
    @o_2("user/profile-chatgroup-switch")
    Call<BaseEntity<RelateEntity.DataBean>> getChatGroupSwitch(
            @c_2("gid") int gid
    );

    /**
     * 查询创建群组的条件
     */
    @o_2("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> canCreateGroup();

    /**
     * The annotation order differs from the other form calls, but the set of annotations is the
     * same.
     */
    @o_2("chatgroup/can-add")
    @e_2
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> canAddGroup(
            @c_2("gid") int gid
    );

    @f_2("chatgroup/my-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroups(
            @t_2("page") int page
    );

    @f_2("chatgroup/my-all-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyAllGroups();

    @e_2
    @o_2("chatgroup/apply-info")
    Call<BaseEntity<AddGroupCheckEntity.DataEntity>> getApplyInfo(
            @c_2("apply_id") int applyId
    );

    /**
     * 提交审核
     */
    @e_2
    @o_2("chatgroup/apply-verify")
    Call<BaseEntity<Void>> verifyApply(
            @c_2("apply_id") int applyId,
            @c_2("type") int type,
            @c_2("reason") String reason
    );

    /**
     * Parameters go in a caller-built map rather than named fields, so the keys are not checked
     * here.
     */
    @o_2("chatgroup/invite-user")
    Call<BaseEntity<GroupMemberAddEntity.DataEntity>> inviteGroupUser(
            @a_2 Map<String, Object> params
    );

    @e_2
    @o_2("chatgroup/create")
    Call<BaseEntity<Void>> createGroup(
            @c_2("name") String name,
            @c_2("cover") String cover,
            @c_2("desc") String desc
    );

    @e_2
    @o_2("chatgroup/modify")
    Call<BaseEntity<Void>> modifyGroup(
            @c_2("gid") int gid,
            @c_2("name") String name,
            @c_2("cover") String cover,
            @c_2("desc") String desc
    );

    /**
     * This shares the chatgroup/info path with getGroupDetail but looks the group up by eid.
     */
    @e_2
    @o_2("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupDetailByEid(
            @c_2("eid") String eid
    );

    /**
     * This shares the path with getGroupDetailByEid but sends the IM group id under im_group_id.
     */
    @e_2
    @o_2("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupDetail(
            @c_2("im_group_id") String hxGroupId
    );

    @f_2("chatgroup/group-user-list")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> getGroupUserList(
            @t_2("gid") int gid,
            @t_2("page") int page
    );

    @f_2("chatgroup/search-user")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> searchGroupUser(
            @t_2("gid") int gid,
            @t_2("text") String key
    );

    /**
     * Takes no page or group argument, so one call returns the whole follower list.
     */
    @f_2("user/followers")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> getFollowers();

    @e_2
    @o_2("chatgroup/modify-notice")
    Call<BaseEntity<Void>> modifyGroupNotice(
            @c_2("gid") int gid,
            @c_2("notice") String notice
    );

    /**
     * The response is a bare list, with no page wrapper.
     */
    @f_2("chatgroup/at-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getAtUserList(
            @t_2("gid") int gid
    );

    @f_2("chatgroup/follow-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getFollowUserList(
            @t_2("gid") int gid
    );

    @e_2
    @o_2("user/profile-chatgroup")
    Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> getChatGroupHomePage(
            @c_2("page") int page
    );

    /**
     * Coordinates are sent as strings exactly as the caller gives them. The parameter set matches
     * getNearPeople, and only the path and result type differ.
     */
    @e_2
    @o_2("meet/near-list")
    Call<BaseEntity<MeetNearEntity>> getMeetNearList(
            @c_2("longitude") String lng,
            @c_2("latitude") String lat,
            @c_2("gender") int gender,
            @c_2("expirelimit") int expireLimit,
            @c_2("age") int age,
            @c_2("page") int page
    );

    /**
     * Uses the same six fields as getMeetNearList but posts to user/near-list.
     */
    @e_2
    @o_2("user/near-list")
    Call<BaseEntity<List<InfoFlowNearByPeople>>> getNearPeople(
            @c_2("longitude") String lng,
            @c_2("latitude") String lat,
            @c_2("gender") int gender,
            @c_2("expirelimit") int expireLimit,
            @c_2("age") int age,
            @c_2("page") int page
    );

    @e_2
    @o_2("chatgroup/quit")
    Call<BaseEntity<Void>> quitChatGroup(
            @c_2("gid") int gid
    );

    /**
     * Like inviteGroupUser, this sends a free-form map, so the member ids and their format are up
     * to the caller.
     */
    @o_2("chatgroup/del-user")
    Call<BaseEntity<Void>> deleteChatGroupUser(
            @a_2 Map<String, Object> params
    );

    /**
     * This call takes the same type field that changeSearchSetting uses.
     */
    @e_2
    @o_2("chatgroup/close")
    Call<BaseEntity<Void>> closeGroup(@c_2("gid") int gid, @c_2("type") int type);

    @e_2
    @o_2("chatgroup/change-search")
    Call<BaseEntity<Void>> changeSearchSetting(
            @c_2("gid") int gid,
            @c_2("type") int type
    );

    /**
     * This shares chatgroup/is-forbid with getChatPermissionByEid and keys by im_group_id.
     */
    @e_2
    @o_2("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> getChatPermission(
            @c_2("im_group_id") String im_group_id
    );

    /**
     * This keys the same permission check by eid.
     */
    @e_2
    @o_2("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> getChatPermissionByEid(
            @c_2("eid") String eid
    );

    @e_2
    @o_2("chatgroup/info-for-apply")
    Call<BaseEntity<GroupInfoEntity.DataEntity>> getGroupInfoForApply(
            @c_2("gid") int gid
    );

    @e_2
    @o_2("chatgroup/create-info")
    Call<BaseEntity<GroupPendEntity.GroupPendData>> getCreateGroupInfo(
            @c_2("gid") int gid
    );

    /**
     * Unlike the other group calls, the group id is a String sent as group_id, not an int sent as
     * gid.
     */
    @e_2
    @o_2("chatgroup/set-ignore")
    Call<BaseEntity<String>> setChatGroupIgnore(
            @c_2("group_id") String gid,
            @c_2("ignore") int ignore
    );

    @e_2
    @o_2("message/thx")
    Call<BaseEntity<String>> thankMessage(
            @c_2("message_id") int messageId)
    ;

    /**
     * Here last_id is a String, while getJiaoyouMessageList sends an int under the same key.
     */
    @f_2("message/list")
    Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> getMessageList(
            @t_2("type") String type,
            @t_2("last_id") String lastId,
            @t_2("time_type") int timeType);

    /**
     * Paging is by cursor, and time_type is passed alongside it.
     */
    @f_2("message/reply-notice-list")
    Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> getReplyNoticeList(
            @t_2("cursor") int cursor,
            @t_2("time_type") int timeType);

    @o_2("site/welcome")
    Call<BaseEntity<Void>> sendWelcome();

    @o_2("user/del-lbs-info")
    Call<BaseEntity<Void>> deleteLbsInfo();

    @f_2("message/service-recommend")
    Call<BaseEntity<List<ChatInsertBean>>> getServiceRecommend();

    @o_2("wallet/clear-wallet-notice")
    Call<BaseEntity<Void>> clearWalletNotice();

    @f_2("message/clear")
    Call<BaseEntity<Void>> clearMessages(@t_2("type") int type);

    @f_2("user/service-account-list")
    Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> getServiceAccountList();

    @f_2("message/jiaoyou-message-list")
    Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getJiaoyouMessageList(@t_2("last_id") int lastId);

    /**
     * The same last_id key is used as in the list call, so the caller must pass the matching id.
     */
    @f_2("message/jiaoyou-message-list-del")
    Call<BaseEntity<Void>> deleteJiaoyouMessageList(@t_2("last_id") int lastId);

    /**
     * The key is the camel-case serviceId, not snake case like the other keys.
     */
    @f_2("user/service-account-info")
    Call<BaseEntity<ServiceDetailEntity.DataEntity>> getServiceAccountInfo(@t_2("serviceId") int serviceId, @t_2("page") int page);

    @f_2("service/recommend-list")
    Call<BaseEntity<List<RecommendListEntity.KeyWordEntity>>> getRecommendServices(@t_2("serviceId") int serviceId);
}

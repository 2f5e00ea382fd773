/*
 * Retrofit endpoints for posts (called side here), their replies, topics, likes, nearby content,
 * rewards, sharing and short videos. Each method only describes a request, and nothing is sent
 * until the returned Call is executed or enqueued. Most list endpoints page with a page parameter,
 * and several also take a String cursor for continuing a list. Creating a post, replying and
 * counting small videos serialize a whole entity as the body. Likes, deletes, follows and collects
 * are POSTs whose parameters travel in the URL query string.
 */
package app.api;

import com.zallalix.forum.entity.VideoRewardEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.entity.pai.PaiParticipateActivityEntity;
import com.cyrofen.base.entity.pai.Pai_PublishSuccessEntity;
import com.cyrofen.base.entity.pai.Pai_Reply_Parmer_Entity;
import com.cyrofen.base.entity.pai.Pai_Upload_Parmer_Entity;
import com.cyrofen.base.entity.pai.TopicEntity;
import com.cyrofen.base.entity.pai.newpai.PaiMoreReplyEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.pai.newpai.ReplyLike;
import com.cyrofen.base.entity.video.VideoLog;
import com.cyrofen.base.entity.video.VideoShareInfoEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SideApi {
    /*
     *发布话题列表
     */
    @GET("side/post-topic-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPostTopicList(
            @Query("page") int page);

    /**
     * 搜索话题
     */
    @GET("side/search-topic")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> searchTopics(@Query("page") int page, @Query("keyword") String keyword);

    /**
     * 我关注的话题列表
     */
    @GET("side/my-followed-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyFollowedTopics(
            @Query("page") int page,
            @Query("uid") int uid
    );

    /**
     * In the topic lists below, recommended and latest take only a page. The followed and created
     * lists above also take the uid whose topics are listed, and the search list takes a keyword.
     */
    @GET("side/recommand-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getRecommendedTopics(@Query("page") int page);

    /**
     * 最新话题列表
     */
    @GET("side/latest-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getLatestTopics(
            @Query("page") int page
    );

    /**
     * 我创建的话题列表
     */
    @GET("side/my-created-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyCreatedTopics(
            @Query("page") int page,
            @Query("uid") int uid
    );

    /**
     * This method shares the side/view path with getSideView but sends only an int id and
     * reply_id, so cursor, prepare and scenario are simply absent from the URL. getSideView takes
     * id as a String and adds those three. Likewise, getReplies and getReplyList send identical
     * parameters to two different paths, side/replies and side/reply-list, and the caller chooses
     * the route by which method it invokes.
     */
    @GET("side/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSideViewByReply(@Query("id") int id, @Query("reply_id") int reply_id);

    /**
     * 创建说说
     */
    @POST("side/create")
    Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> createSide(@Body Pai_Upload_Parmer_Entity pai_upload_parmer_entity);

    /**
     * 说说点赞用户列表
     */
    @GET("side/like-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getLikeUserList(@Query("page") int page, @Query("side_id") String side_id);

    /**
     * 话题列表 - 关注话题
     */
    @POST("side/follow-topic")
    Call<BaseEntity<Void>> followTopic(@Query("topic_id") String topic_id);

    /**
     * 说说详情
     */
    @GET("side/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSideView(@Query("id") String id,
                                                              @Query("reply_id") int reply_id,
                                                              @Query("cursor") String cursor,
                                                              @Query("prepare") int prepare,
                                                              @Query("scenario") String scenario
    );

    /**
     * 说说回复列表
     */
    @GET("side/replies")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getReplies(@Query("side_id") String side_id, @Query("page") int page, @Query("cursor") String cursor, @Query("reply_id") int reply_id);

    /**
     * 说说回复列表
     */
    @GET("side/reply-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getReplyList(@Query("side_id") String side_id, @Query("page") int page, @Query("cursor") String cursor, @Query("reply_id") int reply_id);

    /**
     * This method loads further nested replies under reply_id in a post, continuing from cursor.
     * Unlike the reply lists above, it takes no page and returns PaiMoreReplyEntity instead of the
     * module list. The like, delete, follow and collect calls in this interface carry no body.
     * likeSide sends force and position alongside side_id, and likeReply returns a ReplyLike
     * payload rather than Void. getTopicUserList and getVideoList send their page as a String, and
     * getTopicUserList's Java parameter is named offset while the query key stays page.
     */
    @GET("side/more-inner-replies")
    Call<BaseEntity<PaiMoreReplyEntity>> getMoreInnerReplies(@Query("side_id") String side_id, @Query("cursor") String cursor, @Query("reply_id") int reply_id);

    /**
     * 说说点赞
     */
    @POST("side/like")
    Call<BaseEntity<Void>> likeSide(@Query("side_id") String side_id, @Query("force") int force, @Query("position") int position);

    /**
     * 回复说说
     */
    @POST("side/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> replySide(@Body Pai_Reply_Parmer_Entity pai_reply_parmer_entity);

    /**
     * 删除说说
     */
    @POST("side/delete")
    Call<BaseEntity<Void>> deleteSide(@Query("side_id") int side_id);

    /**
     * 删除评论
     */
    @POST("side/delete-reply")
    Call<BaseEntity<Void>> deleteReply(@Query("reply_id") int reply_id);

    /**
     * 点赞评论
     */
    @POST("side/reply-like")
    Call<BaseEntity<ReplyLike>> likeReply(@Query("reply_id") int reply_id);

    /**
     * 获取发布话题标签列表
     */
    @GET("side/publish-tag-list")
    Call<BaseEntity<List<TopicEntity.DataEntity>>> getPublishTagList();

    /**
     * 获取话题详情界面
     */
    @GET("side/topic-info")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTopicInfo(
            @Query("page") int page,
            @Query("topic_id") String topic_id,
            @Query("tab_id") int tab_id
    );

    /**
     * 获取话题下参与用户列表
     */
    @GET("side/topic-user-list")
    Call<BaseEntity<List<PaiParticipateActivityEntity>>> getTopicUserList(@Query("topic_id") String topic_id, @Query("page") String offset);

    /**
     * 获取说说排行热门用户列表
     */
    @GET("side/hot-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotUserList(@Query("page") int page, @Query("tab_id") int tab_id);


    /**
     * 获取说说热榜
     */
    @GET("side/hot-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotSideList(@Query("page") int page, @Query("type") int type);

    /**
     * 获取附近说说
     */
    @GET("side/near-side-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearSideList(@Query("side_id") int side_id, @Query("page") int page, @Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * 获取附近的人
     */
    @GET("side/near-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearUserList(@Query("longitude") String longitude, @Query("latitude") String latitude, @Query("gender") int gender, @Query("expirelimit") int expirelimit, @Query("age") int age,
                                                                  @Query("page") int page);


    /**
     * 获取说说列表
     */
    @GET("side/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSideIndex(@Query("type") int type, @Query("page") int page, @Query("cursor") String cursor);

    /**
     * 获取用户奖励信息
     */
    @GET("reward/user-info")
    Call<BaseEntity<VideoRewardEntity>> getVideoRewardInfo(@Query("uid") int uid);


    /**
     * 获取视频列表
     */
    @GET("side/video-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoList(@Query("page") String page, @Query("type") int type, @Query("new_post_id") int new_post_id);


    /**
     * 获取分享信息
     */
    @GET("site/share-info")
    Call<BaseEntity<VideoShareInfoEntity>> getVideoShareInfo(@Query("target_type") int target_type, @Query("target_id") int target_id, @Query("scenario") String scenario);

    /**
     * 小视频计数
     */
    @POST("side/small-video-counts")
    Call<BaseEntity<ModuleDataEntity>> countSmallVideos(@Body VideoLog videoLog);

    /**
     * 小视频单列表页
     */
    @GET("side/small-videos")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSmallVideos(@Query("mode") int mode,
                                                                 @Query("first_target_type") int first_target_type,
                                                                 @Query("first_target_id") String first_target_id,
                                                                 @Query("first_relate_id") int first_relate_id,
                                                                 @Query("page") int page,
                                                                 @Query("cursor")String cursor);

    /**
     *说说收藏
     */
    @POST("side/collect")
    Call<BaseEntity<CollectResponse>> collectSide(@Query("side_id") String id);

}

/*
 * Declares the Retrofit endpoints for the "side" feed: home index, detail, likes, collects,
 * publishing, replies, topics, hot and nearby users, short videos, and the reward and share-info
 * lookups. Each method returns an unexecuted Retrofit Call, so no request is sent until the caller
 * executes or enqueues it. Every response is wrapped in BaseEntity, and most carry
 * ModuleDataEntity.DataEntity, so one module-based payload type serves most list and detail
 * screens. Paged methods take a page number, a cursor string, or both, and each path is resolved
 * against the base URL of the Retrofit instance that builds this interface.
 */
package com.cyrofen.base.apiservice;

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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import retrofit2.Call;

/**
 * Retrofit creates the implementation at runtime as a proxy. Annotations alone define each
 * request: the HTTP verb, the path, and which arguments become query keys or the body.
 */
public interface PaiService {
    /**
     * 获取派整合最新主页数据
     */
    @GET("side/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getIndex(@Query("type") int type, @Query("page") int mark, @Query("cursor") String cursor);

    /**
     * 获取派参与的动态列表
     *
     * @param side_id 派id
     * @param page    页码
     */
    @GET("side/topic-user-list")
    Call<BaseEntity<List<PaiParticipateActivityEntity>>> requestPaiParticipateList(@Query("topic_id") String side_id, @Query("page") String page);

    /**
     * 派详情
     */
    @GET("side/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiDetail(@Query("id") String paiId, @Query("reply_id") int scroll2replyid
            , @Query("cursor") String cursor, @Query("prepare") int prepare, @Query("scenario") String scenario);

    /**
     * This overload of the detail request sends only id and reply_id, both as ints. The cursor,
     * prepare and scenario keys are left out of the URL entirely rather than sent empty.
     */
    @GET("side/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiDetail(@Query("id") int paiId, @Query("reply_id") int index);


    /**
     * 派点赞
     */
    @POST("side/like")
    Call<BaseEntity<Void>> requestPaiLike(@Query("side_id") String id, @Query("force") int force, @Query("position") int position);

    /**
     * 派收藏开始
     */
    @POST("side/collect")
    Call<BaseEntity<CollectResponse>> requestPaiCollect(@Query("side_id") String side_id);
    //派收藏结束

    @GET("side/topic-info")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiTagNewList(@Query("page") int page, @Query("topic_id") String type, @Query("tab_id") int paiType);

    /**
     * 发布派
     */
    @POST("side/create")
    Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> getPaiPublish(@Body Pai_Upload_Parmer_Entity pai_upload_parmer_entity);


    /**
     * The latest-topic and recommended-topic lists below take only a page number and return the
     * same module payload, so both can use the same list rendering.
     */
    @GET("side/latest-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNewTopic(@Query("page") int page);

    @GET("side/recommand-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPai_TopicRank(@Query("page") int page);

    @GET("side/reply-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiReplyList(@Query("side_id") String paiId,
                                                                   @Query("page") int page, @Query("cursor") String cursor,
                                                                   @Query("reply_id") int reply_id);

    /**
     * The Java parameter named reply_id is bound to the cursor query key, and scroll2replyid is
     * bound to reply_id. Callers must follow argument position, not parameter names.
     */
    @GET("side/more-inner-replies")
    Call<BaseEntity<PaiMoreReplyEntity>> getPaiMoreReplyList(@Query("side_id") String side_id,
                                                              @Query("cursor") String reply_id,
                                                              @Query("reply_id") int scroll2replyid);

    /**
     * The whole reply, including its text and target ids, travels as the body. That body is
     * serialized by whichever converter the Retrofit instance was built with.
     */
    @POST("side/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> requestReply(@Body Pai_Reply_Parmer_Entity parmer_entity);

    /**
     * Although this is a POST, reply_id is sent as a URL query parameter and no body is declared.
     * The same applies to the delete request below.
     */
    @POST("side/reply-like")
    Call<BaseEntity<ReplyLike>> requestReplyLike(@Query("reply_id") int replyId);

    @POST("side/delete-reply")
    Call<BaseEntity<Void>> requestDeleteReply(@Query("reply_id") int replyId);

    /**
     * The topic id is sent as a string here, while the user-topic lists below take an int uid to
     * choose whose followed or created topics are returned.
     */
    @POST("side/follow-topic")
    Call<BaseEntity<Void>> requestPaiTopicFollow(@Query("topic_id") String topicId);

    @GET("side/my-followed-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyFollowTopic(@Query("page") int page, @Query("uid") int uid);


    @GET("side/my-created-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyTopic(@Query("page") int page, @Query("uid") int uid);

    //派删除start
    @POST("side/delete")
    Call<BaseEntity<Void>> requestPaiDelete(@Query("side_id") int side_id);
    //派删除end

    @GET("side/hot-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotUserList(@Query("page") int page, @Query("tab_id") int tab_id);

    //附近的人开始
    @GET("side/near-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearByList(@Query("longitude") String longitude, @Query("latitude") String latitude,
                                                                 @Query("gender") int gender,
                                                                 @Query("expirelimit") int expirelimit,
                                                                 @Query("age") int age,
                                                                 @Query("page") int page);

    //附近的人的动态开始
    @GET("side/near-side-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearDynamicList(@Query("side_id") int side_id, @Query("page") int page,
                                                                      @Query("latitude") String latitude, @Query("longitude") String longitude);
    //附近的人的动态结束
    //派发布之选话题开始
    @GET("side/post-topic-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> postChooseTopicList(@Query("page") int page);
    //派发布之选话题结束

    @GET("side/hot-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getWeekorMonthHotList(@Query("page") int page, @Query("type") int type);

    /**
     * Here page is a String, unlike the int page used elsewhere, so the caller's text goes into
     * the query unchanged, or is left out if it is null.
     */
    @GET("side/video-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getShortVideoList(@Query("page") String page, @Query("type") int type, @Query("new_post_id") int new_post_id);




    /**
     * 大家都在参与
     */
    @GET("side/like-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> requestPaiLikeParticipateList(@Query("page") int page,
                                                                                 @Query("side_id") String side_id);

    //搜索话题
    @GET("side/search-topic")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSearchPaiTopic(@Query("page") int page, @Query("keyword") String keyword);

    /**
     * 获取小视频详情
     */
    @GET("side/small-videos")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoDetail(@Query("mode") int mode,
                                                                  @Query("first_target_type") int first_target_type,
                                                                  @Query("first_target_id") String first_target_id,
                                                                  @Query("first_relate_id") int first_relate_id,
                                                                  @Query("page") int page,
                                                                  @Query("cursor") String cursor);

    /**
     * This request hits side/replies with the same four keys as side/reply-list. The short video's
     * id is sent under the side_id key.
     */
    @GET("side/replies")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoReplyList(@Query("side_id") String short_video_id, @Query("page") int mark,
                                                                     @Query("cursor") String cursor, @Query("reply_id") int reply_id);


    /**
     * The method name repeats the name of the body type it posts. Its response is typed as
     * BaseEntity<ModuleDataEntity>, not the nested DataEntity used by the other methods.
     */
    @POST("side/small-video-counts")
    Call<BaseEntity<ModuleDataEntity>> VideoLog(@Body VideoLog videoLog);

    //视频打赏
    @GET("reward/user-info")
    Call<BaseEntity<VideoRewardEntity>> reward(@Query("uid") int videoRewardEntity);

    /**
     * The path is under site/ rather than side/, and it is resolved against the same base URL. The
     * scenario string is passed through as given.
     */
    @GET("site/share-info")
    Call<BaseEntity<VideoShareInfoEntity>> shareInfo(@Query("target_type") int target_type,@Query("target_id") int target_id,@Query("scenario") String scenario);

    //热门话题
    @GET("side/publish-tag-list")
    Call<BaseEntity<List<TopicEntity.DataEntity>>> getHotTopic();
}

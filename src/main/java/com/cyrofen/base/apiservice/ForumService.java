/*
 * Describes the forum, thread, publishing and viewing-task HTTP calls for Retrofit. Most return a
 * one-shot Call. publishInitRx and both publishInfoRx overloads return an RxJava Flowable, which
 * needs the RxJava2 call adapter on the Retrofit instance and issues the request on each
 * subscription. Map and PublishForumPageData bodies are serialized by the configured converter,
 * @Query values go into the URL and @Field values into a form body. Three methods share the
 * publish/info path and differ only in which query keys they send.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.CheckAnonymous;
import com.cyrofen.base.entity.forum.CustomReplyEntity;
import com.cyrofen.base.entity.forum.ForumInitEntity;
import com.cyrofen.base.entity.forum.PostData;
import com.cyrofen.base.entity.forum.PreviewConfigResult;
import com.cyrofen.base.entity.forum.ResultAllForumEntity;
import com.cyrofen.base.entity.forum.ResultPublishForumEntity;
import com.cyrofen.base.entity.forum.SubForumEntity;
import com.cyrofen.base.entity.forum.TaskReplyInfo;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.ForumPublishResultData;
import com.cyrofen.base.entity.forum.newforum.PreviewForumResultData;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.entity.my.PublishFailDraftResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public interface ForumService {
    @GET("forum/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumIndex(@Query("tabid") int tabid, @Query("page") int page);

    /**
     * Primitive int parameters are always sent, so a page of 0 goes out as page=0. A null String
     * such as fid or sortinfo is left out of the query by Retrofit.
     */
    @GET("forum/forum-index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateIndex(@Query("page") int page, @Query("typeid") int typeid, @Query("fid") String fid, @Query("tabid") int tabid, @Query("sortid") int sortid, @Query("sortinfo") String sortinfo);

    /**
     * Takes a raw Map body, so the key names and value types are fixed by the caller and nothing
     * here checks them.
     */
    @POST("reply/reply")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> niMingPayReply(@Body Map data);

    /**
     * Headers from the map are added to this request only. tid and viewpid are Strings, so null
     * drops them from the URL, while int flags such as isSeeMaster and clean are always present.
     */
    @GET("wap/view-thread-advance")
    Call<BaseEntity<PostData>> getWebString(@HeaderMap Map<String, String> map,
                                             @Query("tid") String tid, @Query("page") int page,
                                             @Query("isSeeMaster") int isSeeMaster, @Query("replyOrder") int replyOrder,
                                             @Query("supportOrder") int supportOrder, @Query("isAdmin") int isAdmin,
                                             @Query("viewpid") String viewpid, @Query("clean") int clean);

    @GET("forum/recommend-result")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getLikeList(@Query("tid") int tid, @Query("page") int page);

    /**
     * Although this is a POST, every argument travels as a URL query parameter and Retrofit sends
     * an empty body.
     */
    @POST("forum/ping-thread")
    Call<BaseEntity<ThumbsUpEntity>> requestPingForum(@Query("type") int type, @Query("touid") String touid,
                                                       @Query("tid") String tid, @Query("threadtitle") String threadtitle,
                                                       @Query("position") int position);

    @POST("forum/post-new-thread")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> requestNewPublishForum(@Body Map data);

    /**
     * The path comes entirely from the url argument: a relative value resolves against the base
     * URL, and a full URL replaces it.
     */
    @POST
    Call<BaseEntity<CustomReplyEntity>> requestCustomReply(@Url String url, @Body Map data);

    @POST("forum/reply-thread")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> requestReplyThread(@Body Map data);

    @POST("forum/collect-forum")
    Call<BaseEntity<Void>> getFAVER_FORUM(@Query("fid") String fid, @Query("is_collect") int is_collect);

    @GET("forum/forums")
    Call<BaseEntity<ResultAllForumEntity.DataEntity>> request_all_forums(@Query("id") int id, @Query("type") int type);

    /**
     * page is a String here, unlike the int pages elsewhere, so passing null omits it from the
     * query.
     */
    @GET("forum/sub-forums")
    Call<BaseEntity<List<SubForumEntity>>> request_sub_forums(@Query("fid") String fid, @Query("page") String page);


    @POST("forum/delete-my-thread")
    Call<BaseEntity<Void>> deleteMyThread(@Query("tid") String tid, @Query("fid") String fid);

    @POST("forum/collect-thread")
    Call<BaseEntity<CollectResponse>> requestCollectThread(@Query("tid") int tid, @Query("is_collect") int is_collect);

    /**
     * Maps to the same endpoint with the same parameters as requestCollectThread, so both methods
     * send identical requests.
     */
    @POST("forum/collect-thread")
    Call<BaseEntity<CollectResponse>> requestCollectThreadNew(@Query("tid") int tid, @Query("is_collect") int is_collect);

    @GET("encourage/task-reply-info")
    Call<BaseEntity<TaskReplyInfo>> taskInfo();

    /**
     * Neither reply-task call takes parameters, and both parse the same TaskReplyInfo shape.
     */
    @POST("encourage/reply-thread-task")
    Call<BaseEntity<TaskReplyInfo>> replyThreadTask();

    @POST("forum/check-anonymous")
    Call<BaseEntity<CheckAnonymous>> getHasOpenAnonymous(@Body Map data);

    @GET("encourage/task-view-info")
    Call<BaseEntity<PreviewConfigResult>> taskViewSetting();

    @FormUrlEncoded
    @POST("encourage/task-view-complete")
    Call<BaseEntity<TaskReplyInfo>> taskViewComplete(@Field("circle") int circle, @Field("tid") int tid);

    @POST("forum/get-forum")
    Call<BaseEntity<ForumInitEntity.DataEntity>> getForumInfo(@Body Map data);

    /**
     * The whole payload travels as one string in the data field, so the caller must encode any
     * structure inside it before the call.
     */
    @FormUrlEncoded
    @POST("encourage/view-counts")
    Call<BaseEntity<String>> viewCounts(@Field("data") String data);

    /**
     * 搜索帖子
     * @param keyword
     * @param me
     * @param page
     * @param cursor
     */
    @GET("publish/search-thread")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> searchThread(@Query("keyword") String keyword, @Query("me") int me,
                                                               @Query("page") int page,@Query("cursor") String cursor);


    /**
     * 发布初始化
     * @param fid
     */
    @GET("publish/init")
    Call<BaseEntity<PublishInitConfig>> publishInit(@Query("fid") int fid);

    /**
     * Uses the same path as publishInit with sid and is_new_publish added. The Flowable stays idle
     * until subscribed and requests again on every new subscription.
     */
    @GET("publish/init")
    io.reactivex.Flowable<BaseEntity<PublishInitConfig>> publishInitRx(@Query("fid") int fid, @Query("sid") int sid,
                                                                @Query("is_new_publish") int isNewPublish);
    /**
     * 预览发布信息
     * @param publishData
     */
    @POST("publish/preview")
    Call<BaseEntity<PreviewForumResultData>> previewForum(@Body PublishForumPageData publishData);

    /**
     * 发布信息
     * @param publishData
     */
    @POST("publish/add")
    Call<BaseEntity<ForumPublishResultData>> addForum(@Body PublishForumPageData publishData);

    /**
     * 发布草稿箱信息
     * @param target_type
     * @param target_id
     */
    @GET("publish/info")
    Call<BaseEntity<PublishForumPageData>> publishInfo(@Query("target_type") int target_type, @Query("target_id") int target_id);

    /**
     * 失败队列
     * @param page
     */
    @GET("publish/fail-list")
    Call<BaseEntity<PublishFailDraftResponse>> failList(@Query("page") int page);

    /**
     * 发布失败详情
     * @param publish_id
     */
    @GET("publish/info")
    io.reactivex.Flowable<BaseEntity<PublishForumPageData>> publishInfoRx(@Query("publish_id") int publish_id);

    /**
     * 草稿箱详情
     * @param target_type
     * @param target_id
     */
    @GET("publish/info")
    io.reactivex.Flowable<BaseEntity<PublishForumPageData>> publishInfoRx(@Query("target_type") int target_type, @Query("target_id") int target_id);

    /**
     * 退款
     */
    @FormUrlEncoded
    @POST("publish/refund")
    Call<BaseEntity<String>> refund(@Field("publish_id") int publish_id);

    /**
     * 获取添加商品数据
     */
    @GET("publish/goods-list")
    Call<BaseEntity<List<ForumItemEntity>>> getGoodsList(@Query("keywords") String keywords, @Query("page") int page);


}

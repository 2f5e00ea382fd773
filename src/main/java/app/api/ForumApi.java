/*
 * Declares the Retrofit endpoints for forum boards, threads, replies, favourites, encourage tasks
 * and the publishing flow (init, preview, add, info, refund, failed drafts). Each method only
 * describes a request: Retrofit builds the implementation, and relative paths resolve against the
 * base URL of the Retrofit instance that creates it. Call methods run when the caller executes or
 * enqueues them. Observable methods need an RxJava call adapter on that instance and run on
 * subscription. Every response is wrapped in BaseEntity, and the Map bodies are serialized by that
 * instance's converter, so their keys must match what the server expects.
 */
package app.api;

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

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Several paths are declared more than once with different parameters or return types:
 * publish/init twice, publish/info three times and forum/collect-thread twice. Pick the variant
 * whose parameters and async style fit the caller.
 */
public interface ForumApi {

    /**
     * 获取版块信息
     */
    @POST("forum/get-forum")
    Call<BaseEntity<ForumInitEntity.DataEntity>> getForumInit(@Body Map cond);

    /**
     * 查询论坛首页
     */
    @GET("forum/forum-index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumIndexList(@Query("page") int page, @Query("typeid") int typeid, @Query("fid") String fid, @Query("tabid") int tabid, @Query("sortid") int sortid, @Query("sortinfo") String sortinfo);

    /**
     * 获取版块列表信息
     *
     * @param fid  版块ID
     */
    @GET("forum/forums")
    Call<BaseEntity<ResultAllForumEntity.DataEntity>> getForums(@Query("id") int fid, @Query("type") int type);

    /**
     * 查看帖子（回复）的数据
     */
    @GET("wap/view-thread-advance")
    Call<BaseEntity<PostData>> viewThreadAdvance(@HeaderMap Map<String, String> headers, @Query("tid") String tid, @Query("page") int page, @Query("isSeeMaster") int isSeeMaster, @Query("replyOrder") int replyOrder, @Query("supportOrder") int supportOrder, @Query("isAdmin") int isAdmin, @Query("viewpid") String pid ,@Query("clean") int isClean);

    /**
     * 获取子版块列表
     */
    @GET("forum/sub-forums")
    Call<BaseEntity<List<SubForumEntity>>> getSubForums(@Query("fid") String fid, @Query("page") String page);

    /**
     * 发布帖子
     */
    @POST("forum/post-new-thread")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> postNewThread(@Body Map cond);

    /**
     * 发布帖子（高级）
     */
    @POST("publish/add")
    Call<BaseEntity<ForumPublishResultData>> publishForum(@Body PublishForumPageData cond);

    /**
     * 预览帖子
     */
    @POST("publish/preview")
    Call<BaseEntity<PreviewForumResultData>> previewPublish(@Body PublishForumPageData cond);

    /**
     * 回复
     */
    @POST("forum/reply-thread")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> replyThread(@Body Map cond);

    /**
     * 删除自己的帖子
     */
    @POST("forum/delete-my-thread")
    Call<BaseEntity<Void>> deleteMyThread(@Query("tid") String tid, @Query("fid") String fid);

    /**
     * 回复楼中楼
     */
    @POST("reply/reply")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> replyReply(@Body Map cond);


    /**
     * 校验帖子是否要匿名
     */
    @POST("forum/check-anonymous")
    Call<BaseEntity<CheckAnonymous>> checkAnonymous(@Body Map cond);

    /**
     * 获取推荐结果
     */
    @GET("forum/recommend-result")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getRecommendResult(@Query("tid") int tid, @Query("page") int page);

    /**
     * 获取论坛首页所有数据
     */
    @GET("forum/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumIndex(@Query("tabid") int tabid, @Query("page") int page);

    /**
     * 找搜索帖子接口
     *
     * @param keyword 搜索关键字
     * @param me      是否仅搜素自己帖子
     * @param page    页码
     */
    @GET("publish/search-thread")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> searchThread(@Query("keyword") String keyword, @Query("me") int me, @Query("page") int page, @Query("cursor") String cursor);

    /**
     * 自定义回复
     *
     * @param url 回复URL
     * @param map 回复数据
     */
    @POST
    Call<BaseEntity<CustomReplyEntity>> customReply(@Url String url, @Body Map map);

    /**
     * 收藏版块
     *
     * @param fid       版块ID
     * @param isCollect 1：收藏，0：取消收藏
     */
    @POST("forum/collect-forum")
    Call<BaseEntity<Void>> collectForum(@Query("fid") String fid, @Query("is_collect") int isCollect);

    /**
     * 收藏帖子
     *
     * @param tid       帖子ID
     * @param isCollect 1：收藏，0：取消收藏
     */
    @POST("forum/collect-thread")
    Call<BaseEntity<CollectResponse>> collectThread(@Query("tid") int tid, @Query("is_collect") int isCollect);

    /**
     * 获取阅读浏览数
     *
     * @return 浏览数返回结果
     */
    @FormUrlEncoded
    @POST("encourage/view-counts")
    Call<BaseEntity<String>> getViewCounts(@Field("data") String data);

    /**
     * 完成浏览任务
     */
    @FormUrlEncoded
    @POST("encourage/task-view-complete")
    Call<BaseEntity<TaskReplyInfo>> completeReplyTask(@Field("circle") int circle, @Field("tid") int tid);

    /**
     * 获取回帖任务信息
     */
    @GET("encourage/task-reply-info")
    Call<BaseEntity<TaskReplyInfo>> getTaskReplyInfo();

    /**
     * 回帖任务
     */
    @POST("encourage/reply-thread-task")
    Call<BaseEntity<TaskReplyInfo>> getReplyThreadTask();

    /**
     * 获取浏览任务信息
     */
    @GET("encourage/task-view-info")
    Call<BaseEntity<PreviewConfigResult>> getTaskViewInfo();

    /**
     * 添加点赞
     */
    @POST("forum/ping-thread")
    Call<BaseEntity<ThumbsUpEntity>> pingThread(@Query("type") int type, @Query("touid") String touid, @Query("tid") String tid, @Query("threadtitle") String threadtitle, @Query("position") int position);

    /**
     * 退款
     */
    @FormUrlEncoded
    @POST("publish/refund")
    Call<BaseEntity<String>> refundPublish(@Field("publish_id") int publishId);

    /**
     * Loads one page of failed publish drafts; the page number goes into the query string and no
     * other filter is sent.
     */
    @GET("publish/fail-list")
    Call<BaseEntity<PublishFailDraftResponse>> getFailDraftList(@Query("page") int page);

    /**
     * 获取发布初始化配置
     */
    @GET("publish/init")
    Call<BaseEntity<PublishInitConfig>> getPublishInit(@Query("fid") int fid);

    /**
     * 获取发布初始化配置
     */
    @GET("publish/init")
    Observable<BaseEntity<PublishInitConfig>> fetchPublishInitConfig(@Query("fid") int fid, @Query("sid") int sid, @Query("is_new_publish") int isNewPublish);

    /**
     * Searches goods for the publish form one page at a time; a null keywords string is left out
     * of the URL by Retrofit, so no keyword parameter reaches the server.
     */
    @GET("publish/goods-list")
    Call<BaseEntity<List<ForumItemEntity>>> getGoodsList(@Query("keywords") String keywords, @Query("page") int page);

    /**
     * Loads a stored publish form by its publish_id as an Observable, so nothing is sent until
     * subscription; the body is parsed into PublishForumPageData, the same type publishForum and
     * previewPublish post.
     */
    @GET("publish/info")
    Observable<BaseEntity<PublishForumPageData>> fetchPublishInfo(@Query("publish_id") int publishId);

    /**
     * Addresses the same publish/info path by target_type and target_id instead of publish_id;
     * because int parameters cannot be null, every declared int query is always sent, which is why
     * each query set needs its own method.
     */
    @GET("publish/info")
    Observable<BaseEntity<PublishForumPageData>> fetchPublishInfoForTarget(@Query("target_type") int targetType, @Query("target_id") int targetId);

    /**
     * Call counterpart of fetchPublishInfoForTarget with the same query, for callers that execute
     * or enqueue a Call instead of subscribing to an Observable.
     */
    @GET("publish/info")
    Call<BaseEntity<PublishForumPageData>> getPublishInfoForTarget(@Query("target_type") int targetType, @Query("target_id") int targetId);


    /**
     * Builds the same request as collectThread: a POST to forum/collect-thread with tid and
     * is_collect in the query string rather than a body, where is_collect 1 collects and 0
     * cancels.
     */
    @POST("forum/collect-thread")
    Call<BaseEntity<CollectResponse>> collectThreadById(@Query("tid") int tid, @Query("is_collect") int isCollect);
}

/*
 * Declares home, subject, startup and weather endpoints for Retrofit. The two startup calls return
 * RxJava Flowables and the rest return one-shot Calls. The tab-data path is reached three ways: a
 * GET, a form POST that adds search, and a GET that adds tag_id. Callers pick the variant by the
 * parameters they need.
 */
package com.cyrofen.base.apiservice;

import io.reactivex.Flowable;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.DynamicTimeOut;
import com.cyrofen.base.entity.InitStartEntity;
import com.cyrofen.base.entity.TopicAdEntity;
import com.cyrofen.base.entity.TopicSearchResult;
import com.cyrofen.base.entity.follow.TabInfoEntity;
import com.cyrofen.base.entity.gdt.RewardVideoEntity;
import com.cyrofen.base.entity.home.HomeColumnsEntity;
import com.cyrofen.base.entity.infoflowmodule.MyOrderEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.weather.WeatherEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import retrofit2.Call;

public interface HomeService {
    /**
     * Feed paging sends both the numeric page and a cursor. A null cursor is dropped from the
     * query, while page and pageFeed always go out.
     */
    @GET("subject/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSubjectIndex(@Query("sid") int sid, @Query("tab_id") int tab_id, @Query("page") int page, @Query("cursor") String cursor,@Query("page_feed") int pageFeed);

    /**
     * Takes the same sid as getSubjectIndex but returns a TopicAdEntity instead of a feed page.
     */
    @GET("subject/index-ads")
    Call<BaseEntity<TopicAdEntity>> topicAds(@Query("sid") int sid);

    @GET("home/activities")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeActivitys(@Query("page") int page);

    @GET("home/demo")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeDemo(@Query("page") int page);

    /**
     * Only this method and getStartAd carry DynamicTimeOut, both with a value of 3, and both
     * return a Flowable.
     */
    @DynamicTimeOut(timeout = 3)
    @GET("init/start")
    Flowable<BaseEntity<InitStartEntity>> getInitStart();

    /**
     * The payload is a plain list of ModuleItemEntity items, not a ModuleDataEntity page.
     */
    @DynamicTimeOut(timeout = 3)
    @GET("init/start_ad")
    Flowable<BaseEntity<List<ModuleItemEntity>>> getStartAd();

    @GET("home/tab-info")
    Call<BaseEntity<TabInfoEntity>> getTabInfo(@Query("id") int id, @Query("channel_id") int channel_id);


    /**
     * keyword is a String, so a null keyword is omitted rather than sent empty.
     */
    @GET("subject/list")
    Call<BaseEntity<List<TopicSearchResult>>> getSearchResult(@Query("page") int page, @Query("keyword") String keyword, @Query("sid") int sid);

    /**
     * Form POST with only sid; the result is a MyOrderEntity, not a status-only envelope.
     */
    @FormUrlEncoded
    @POST("subject/buy")
    Call<BaseEntity<MyOrderEntity>> buy(@Field("sid") int sid);

    @GET(" init/share-words")
    Call<BaseEntity<List<String>>> getShareWords();

    /**
     * 激励视频广告
     */
    @GET("reward/reward-video-ad")
    Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>> getRewardAd(@Query("type") int type);

    /**
     * 获取首页选项卡列表
     */
    @GET("home/get-tabs")
    Call<BaseEntity<HomeColumnsEntity>> getHomeTabs();

    /**
     * 获取栏目数据
     */
    @GET("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getColumData(@Query("tab_id") int tab_id, @Query("channel_id") int channel_id, @Query("page") int page, @Query("cursor") String cursor, @Query("city") String city, @Query("area_code") String area_code);

    /**
     * 获取栏目数据
     */
    @FormUrlEncoded
    @POST("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getColumData(@Field("tab_id") int tab_id, @Field("channel_id") int channel_id, @Field("page") int page, @Field("cursor") String cursor, @Field("city") String city, @Field("area_code") String area_code, @Field("search") String search);

    /**
     * 获取专题标签数据
     *
     * @param tab_id
     * @param tag_id
     * @param channel_id
     * @param page
     * @param cursor
     * @param city
     * @param area_code
     */
    @GET("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSpecialTopicChild(@Query("tab_id") int tab_id, @Query("tag_id") int tag_id, @Query("channel_id") int channel_id, @Query("page") int page, @Query("cursor") String cursor, @Query("city") String city, @Query("area_code") String area_code);

    /**
     * 标签详情推荐列表
     *
     * @param tag_id
     * @param page
     * @param type
     */
    @GET("tag/get-recommend-feeds")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTagDetail(@Query("tag_id") String tag_id, @Query("page") int page, @Query("type") String type);

    /**
     * 全局广告
     */
    @GET("home/box-ad")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getGlobalAd();

    /**
     * 获取城市天气
     */
    @FormUrlEncoded
    @POST("tool/weather")
    Call<BaseEntity<WeatherEntity>> getHomeWeather(@Field("name") String name, @Field("area_code") String area_code);
}

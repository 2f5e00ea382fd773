/*
 * Declares the Retrofit endpoints behind the home screen: tab configuration and tab feed data,
 * subject pages and purchases, ads, share words, tag recommendations, startup data, reward video
 * ads and weather. Most methods return a Call for the caller to execute or enqueue. The startup ad
 * and startup init return Observables and carry the DynamicTimeOut annotation with a value of 3.
 * Feed endpoints page with both a page number and a cursor string, and Retrofit leaves a null
 * String query such as cursor or city out of the URL.
 */
package app.api;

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

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The home/tab-data path is reachable three ways. getTabData and getTagTabData send GET queries,
 * with getTagTabData adding tag_id. postTabData sends a form POST that adds search. All three
 * parse into ModuleDataEntity.DataEntity, so the caller handles them the same way.
 */
public interface HomeApi {

    /**
     * 运营配置接口 Home 频道
     */
    @GET("home/get-tabs")
    Call<BaseEntity<HomeColumnsEntity>> getHomeTabs();

    /**
     * 获取当前Tab下的所有数据
     */
    @GET("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTabData(@Query("tab_id") int tab_id, @Query("channel_id") int channel_id, @Query("page") int page, @Query("cursor") String cursor, @Query("city") String city, @Query("area_code") String area_code);

    /**
     * 获取标签相关频道数据
     */
    @GET("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTagTabData(@Query("tab_id") int tab_id, @Query("tag_id") int tag_id, @Query("channel_id") int channel_id, @Query("page") int page, @Query("cursor") String cursor, @Query("city") String city, @Query("area_code") String area_code);

    /**
     * 获取当前Tab下的所有数据（POST，带搜索）
     */
    @FormUrlEncoded
    @POST("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> postTabData(@Field("tab_id") int tab_id, @Field("channel_id") int channel_id, @Field("page") int page, @Field("cursor") String cursor, @Field("city") String city, @Field("area_code") String area_code, @Field("search") String search);

    /**
     * 获取demo频道数据
     */
    @GET("home/demo")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeDemo(@Query("page") int page);

    /**
     * 获取通用页面
     */
    @GET("subject/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSubjectIndex(@Query("sid") int sid, @Query("tab_id") int tab_id, @Query("page") int page, @Query("cursor") String cursor, @Query("page_feed") int defaultId);

    /**
     * 接口，获取分享关键词
     *
     */
    @GET(" init/share-words")
    Call<BaseEntity<List<String>>> getShareWords();

    /**
     * 活动频道
     */
    @GET("home/activities")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActivities(@Query("page") int page);

    /**
     * 专栏列表
     */
    @GET("subject/list")
    Call<BaseEntity<List<TopicSearchResult>>> searchSubjects(@Query("page") int page, @Query("keyword") String keyword, @Query("sid") int sid);

    /**
     * 专栏广告啊
     */
    @GET("subject/index-ads")
    Call<BaseEntity<TopicAdEntity>> getSubjectIndexAds(@Query("sid") int sid);

    /**
     * 开屏广告
     */
    @DynamicTimeOut(timeout = 3)
    @GET("init/start_ad")
    Observable<BaseEntity<List<ModuleItemEntity>>> getStartAd();

    /**
     * 购买专栏
     *
     * @param sid 专栏id
     * @return 订单id
     */
    @FormUrlEncoded
    @POST("subject/buy")
    Call<BaseEntity<MyOrderEntity>> buySubject(@Field("sid") int sid);

    /**
     * 获取盒子广告
     */
    @GET("home/box-ad")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getBoxAd();

    /**
     * 获取标签推荐内容
     */
    @GET("tag/get-recommend-feeds")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTagRecommendFeeds(@Query("tag_id") String tag_id, @Query("page") int page, @Query("type") String type);

    /**
     * 获取引导页数据
     */
    @DynamicTimeOut(timeout = 3)
    @GET("init/start")
    Observable<BaseEntity<InitStartEntity>> startInit();

    /**
     * 获取tab数据
     */
    @GET("home/tab-info")
    Call<BaseEntity<TabInfoEntity>> getTabInfo(@Query("id") int id,@Query("channel_id") int channel_id);

    /**
     * 获取激励视频广告信息
     */
    @GET("reward/reward-video-ad")
    Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>> getRewardVideoAd(@Query("type") int type);

    @FormUrlEncoded
    @POST("tool/weather")
    Call<BaseEntity<WeatherEntity>> getWeather(@Field("name") String name, @Field("area_code") String area_code);

}

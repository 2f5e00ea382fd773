/*
 * Groups unrelated endpoints: push token upload, version check, share-word check, upload token,
 * weather detail and forecast, and two calls to arbitrary URLs. home/up-token is declared twice,
 * once with a HeaderMap whose entries are added as request headers and once without. The two @Url
 * methods parse their entity directly, without the BaseEntity wrapper the other methods use.
 */
package app.api;

import com.quadalio.qfim.entity.UploadTokenEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.zallalix.forum.entity.CcbRouteEntity;
import com.cyrofen.base.entity.CheckShareWordEntity;
import com.cyrofen.base.entity.CheckVersionEntity;
import com.cyrofen.base.entity.PaiLocationPoiEntity;
import com.cyrofen.base.entity.weather.Weather15DayEntity;
import com.cyrofen.base.entity.weather.WeatherCityEntity;
import com.cyrofen.base.entity.weather.WeatherDetailDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 其他接口合集
 */

public interface MiscApi {


    @GET()
    Call<CcbRouteEntity> getCcbRoute(@Url String detailRoute, @Query("device") int deviceLocation, @Query("mobile") String phoneNum, @Query("type") int buySource, @Query("linkid") String liveId);


    /**
     * 上传推送token（带请求头）
     */
    @FormUrlEncoded
    @POST("home/up-token")
    Call<BaseEntity<Void>> uploadToken(@HeaderMap Map<String,String> request, @Field("umeng_token") String umeng_token, @Field("umid") String umid, @Field("is_allow_push") int is_allow_push);


    /**
     * 检查版本
     */
    @FormUrlEncoded
    @POST("site/update-remote")
    Call<BaseEntity<CheckVersionEntity.VersionInfoEntity>> updateRemoteVersion(@Field("version_code_out") String version_code_out, @Field("cpu_type") int cpu_type, @Field("brand") String brand);


    /**
     * 上传推送token
     */
    @FormUrlEncoded
    @POST("home/up-token")
    Call<BaseEntity<Void>> uploadUmengToken(@Field("umeng_token") String umeng_token, @Field("umid") String umid, @Field("is_allow_push") int is_allow_push);


    /**
     * 获取15天天气数据
     */
    @FormUrlEncoded
    @POST("tool/city-weather-more")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> getCityWeather15Day(@Field("name") String name, @Field("area_code") String area_code);


    /**
     * Sends the candidate share word as the form field word and parses the answer into
     * CheckShareWordEntity.DataBean.
     */
    @FormUrlEncoded
    @POST("site/check-share-word")
    Call<BaseEntity<CheckShareWordEntity.DataBean>> checkShareWord(@Field("word") String word);


    /**
     * 获取天气详情数据
     */
    @FormUrlEncoded
    @POST("tool/city-weather-detail")
    Call<BaseEntity<WeatherDetailDataEntity>> getCityWeatherDetail(@Field("name") String name, @Field("area_code") String area_code);


    /**
     * Fetches the caller's complete URL with no extra parameters, so any query must already be in
     * url; the body is parsed straight into PaiLocationPoiEntity.
     */
    @GET()
    Call<PaiLocationPoiEntity> getPaiLocationPoi(@Url String url);

    /**
     * 获取上传地址和Token
     *
     * @param type      业务类型
     * @param mine_type 媒体类型
     */
    @GET("tool/upload-token")
    Call<BaseEntity<UploadTokenEntity.Data>> getUploadToken(@Query("type") int type, @Query("mine_type") String mine_type, @Query("multi") int multi);


    /**
     * 获取城市天气信息
     */
    @FormUrlEncoded
    @POST("tool/city-more")
    Call<BaseEntity<WeatherCityEntity.DataBean>> getCityWeatherMore(@Field("name") String name, @Field("area_code") String area_code);




}

/*
 * Declares miscellaneous tool calls: weather lookups, push token upload, version check, upload
 * token, share-word check, and two calls whose URL the caller supplies. getPoi and getCcbToken use
 * @Url with a raw response type. They skip the BaseEntity envelope, so their responses are parsed
 * straight into the given entity.
 */
package com.cyrofen.base.apiservice;

import com.quadalio.qfim.entity.UploadTokenEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.zallalix.forum.entity.CcbRouteEntity;
import com.cyrofen.base.entity.CheckShareWordEntity;
import com.cyrofen.base.entity.CheckVersionEntity;
import com.cyrofen.base.entity.PaiLocationPoiEntity;
import com.cyrofen.base.entity.weather.Weather15DayEntity;
import com.cyrofen.base.entity.weather.WeatherCityEntity;
import com.cyrofen.base.entity.weather.WeatherDetailDataEntity;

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

/**
 * The three weather methods post the same name and area_code form fields and differ only in path
 * and result shape. Retrofit omits a null String field.
 */
public interface OtherService {
    /**
     * 获取天气城市
     */
    @FormUrlEncoded
    @POST("tool/city-more")
    Call<BaseEntity<WeatherCityEntity.DataBean>> getWeatherCity(@Field("name") String name, @Field("area_code") String areaCode);

    /**
     * 获取天气明细
     */
    @FormUrlEncoded
    @POST("tool/city-weather-detail")
    Call<BaseEntity<WeatherDetailDataEntity>> getWeatherDetail(@Field("name") String name, @Field("area_code") String areaCode);

    /**
     * 获取15天天气
     */
    @FormUrlEncoded
    @POST("tool/city-weather-more")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> getWeather15Day(@Field("name") String name, @Field("area_code") String areaCode);

    /**
     * 上传设备token
     */
    @FormUrlEncoded
    @POST("home/up-token")
    Call<BaseEntity<Void>> uploadUmengDeviceToken(@Field("umeng_token") String umengToken, @Field("umid") String umid, @Field("is_allow_push") int isOpen);

    /**
     * 上传设备token
     */
    @FormUrlEncoded
    @POST("home/up-token")
    Call<BaseEntity<Void>> uploadUmengDeviceToken(@HeaderMap Map<String, String> map, @Field("umeng_token") String umengToken, @Field("umid") String umid, @Field("is_allow_push") int isOpen);

    /**
     * Posts the outer version code, CPU type and brand as form fields; cpu_type is an int, so it
     * is always sent.
     */
    @FormUrlEncoded
    @POST("site/update-remote")
    Call<BaseEntity<CheckVersionEntity.VersionInfoEntity>> getVersionInfo(@Field("version_code_out") String version_code_out, @Field("cpu_type") int cpu_type, @Field("brand") String brand);

    /**
     * 获取上传token
     */
    @GET("tool/upload-token")
    Call<BaseEntity<UploadTokenEntity.Data>> getUploadToken(@Query("type") int type, @Query("mine_type") String mine_type, @Query("multi") int multi);

    /**
     * The caller passes the address. With an absolute URL the configured base URL is not used, and
     * the body maps straight to PaiLocationPoiEntity.
     */
    @GET
    Call<PaiLocationPoiEntity> getPoi(@Url String url);

    @FormUrlEncoded
    @POST("site/check-share-word")
    Call<BaseEntity<CheckShareWordEntity.DataBean>> checkShareWord(@Field("word") String word);

    /**
     * Retrofit appends the query parameters to the caller's URL, after any query string it already
     * contains.
     */
    @GET
    Call<CcbRouteEntity> getCcbToken(@Url String url, @Query("device") int device, @Query("mobile") String mobile, @Query("type") int type, @Query("linkid") String linkid);

}

/*
 * Declares the Retrofit endpoints for a classification-info home screen: a top module block, a
 * paged list and a per-category channel list. Each method returns an unexecuted Call wrapping a
 * BaseEntity, so the caller decides when to execute or enqueue it. The list path is declared twice
 * with different form-field sets.
 */
package com.quadalio.classifyinfolib.apiservice;

import com.cyrofen.base.entity.BaseEntity;

import classify.entity.MileZaChannelEntity;
import classify.entity.MileZaModuleEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import retrofit2.Call;

public interface MileZaService {

    /**
     * 获取分类信息首页模块内容
     * @return
     */
    @POST("fenlei/index-top")
    Call<BaseEntity<MileZaModuleEntity>> getClassifyHome();

    /**
     * 获取分类信息首页列表
     * @param cursor
     * @param limit
     * @param lastStatus
     * @param page
     * @return
     */
    @POST("fenlei/index-list")
    @FormUrlEncoded
    Call<BaseEntity<MileZaModuleEntity>> getClassifyHomeList(@Field("cursor") int cursor, @Field("limit") int limit,
                                                                                       @Field("lastStatus") int lastStatus, @Field("page") int page);

    /**
     * This overload posts to the same list path but sends only limit and page. Cursor and
     * lastStatus are left out of the form entirely rather than sent as default values.
     */
    @POST("fenlei/index-list")
    @FormUrlEncoded
    Call<BaseEntity<MileZaModuleEntity>> getClassifyHomeList( @Field("limit") int limit, @Field("page") int page);

    /**
     * 获取分类信息首页频道列表
     * @param categoryId
     * @return
     */
    @POST("fenlei/channel")
    @FormUrlEncoded
    Call<BaseEntity<MileZaChannelEntity>> getClassifyChannel(@Field("category_id") int categoryId);
}

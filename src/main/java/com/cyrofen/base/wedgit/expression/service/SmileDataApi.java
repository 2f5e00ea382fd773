/*
 * Declares the Retrofit endpoints for the expression (sticker) feature: creating, collecting,
 * deleting and reordering faces, checking a URL's collection status, and fetching categories or a
 * paged face list. Each method returns an unsent Call whose body is wrapped in BaseEntity, and
 * nothing reaches the server until the caller executes or enqueues it. POST methods are
 * form-url-encoded, so their arguments travel as fields, while GET arguments become query
 * parameters.
 */
package com.cyrofen.base.wedgit.expression.service;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.expression.entity.BigSmileCategory;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionCollectionState;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;

/**
 * IDs and dimensions are passed as strings, while faceList takes page and per_page as ints that
 * Retrofit turns into query text.
 */
public interface SmileDataApi {
    //创建表情
    @FormUrlEncoded
    @POST("face/create")
    Call<BaseEntity<EveryBigSmileExpression>> create(@Field("category_id") String category_id, @Field("path") String path, @Field("width") String width, @Field("height") String height);

    //获取表情的收藏状态
    @GET("face/collect-status")
    Call<BaseEntity<ExpressionCollectionState>> collectStatus(@Query("url") String url);

    //收藏表情
    @FormUrlEncoded
    @POST("face/collect")
    Call<BaseEntity<EveryBigSmileExpression>> collect(@Field("url") String url);

    //删除自定义表情
    @FormUrlEncoded
    @POST("face/delete")
    Call<BaseEntity<Void>> delete(@Field("face_id") String face_id);

    //获取分类
    @GET("face/categories")
    Call<BaseEntity<BigSmileCategory>> getCategories();

    //获取表情列表
    @GET("face/index")
    Call<BaseEntity<List<EveryBigSmileExpression>>> faceList(@Query("category_id") String category_id, @Query("page") int page, @Query("per_page") int per_page);

    //top刷新收藏表情
    @FormUrlEncoded
    @POST("face/sort")
    Call<BaseEntity<Void>> sort(@Field("face_id") String face_id);

}

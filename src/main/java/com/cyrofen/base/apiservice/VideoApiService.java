/*
 * Declares Retrofit calls for videos: listing by tag, viewing one video, posting and listing
 * replies, adding experience and sending a ping. The list, view and reply-info calls return the
 * shared module payload. The reply post returns the same PaiReplyCallBackEntity as the side reply
 * endpoint.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PraiseResult;
import com.cyrofen.base.entity.Video_Reply_Parmer_Entity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;

public interface VideoApiService {
    /**
     * The video endpoints use the plural query key cursors, unlike the cursor key used by the side
     * endpoints.
     */
    @GET("video/list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> list(@Query("tag_id") String tag_id,@Query("cursors") String cursors);

    @GET("video/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> view(@Query("vid") String id,@Query("cursors") String cursors);

    @POST("video/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> requestReply(@Body Video_Reply_Parmer_Entity parmer_entity);

    @GET("video/reply-info")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoReplyList(@Query("cursors") String cursors,@Query("reply_id") int reply_id);

    /**
     * addExp and ping send their values as form fields. In ping, the int parameter named vid is
     * sent under the target_id key.
     */
    @FormUrlEncoded
    @POST("video/add-exp")
    Call<BaseEntity<Void>> addExp(@Field("vid") int vid);

    @FormUrlEncoded
    @POST("video/ping")
    Call<BaseEntity<PraiseResult>> ping(@Field("type") int type, @Field("target_id") int vid);
}

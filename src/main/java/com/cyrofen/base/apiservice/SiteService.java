/*
 * Reports a completed share to the server as a form-encoded POST and receives a
 * SharePacketEntity.DataEntity payload in return.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.packet.SharePacketEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import retrofit2.Call;

public interface SiteService {
    /**
     * 分享成功
     */
    @FormUrlEncoded
    @POST("site/share-sum")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    Call<BaseEntity<SharePacketEntity.DataEntity>> shareSuccess(@Field("id") String id,
                                                                 @Field("share_type") int share_type,
                                                                 @Field("type") int type,
                                                                 @Field("url") String url);
}

/*
 * Declares the gift calls: a GET that loads dialog data by type, and a form POST that sends num of
 * gift gid to to_uid for target_id within fid.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.gift.GiftDialogApiEntity;
import com.cyrofen.base.entity.gift.GiftSendApiEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;

public interface GiftService {
    @GET("gift/dialog")
    Call<BaseEntity<GiftDialogApiEntity>> requestGiftDialog(@Query("type") int type);

    /**
     * All six fields are ints, so each is sent even when it is zero.
     */
    @FormUrlEncoded
    @POST("gift/send")
    Call<BaseEntity<GiftSendApiEntity>> requestSendGift(@Field("gid") int gid, @Field("num") int num, @Field("type") int type, @Field("target_id") int target_id, @Field("to_uid") int to_uid, @Field("fid") int fid);

}

/*
 * Posts a quick reply whose whole payload is the serialized Fast_Reply_Parmer_Entity body. Only
 * the BaseEntity wrapper comes back.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.Fast_Reply_Parmer_Entity;

import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit2.Call;

public interface ReplyService {
    /**
     * 快速回帖
     */
    @POST("reply/fast-reply")
    Call<BaseEntity<Void>> fastReply(@Body Fast_Reply_Parmer_Entity tieba_reply_parmer_entity);
}

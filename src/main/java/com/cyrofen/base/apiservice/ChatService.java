/*
 * Declares the chat endpoints for Retrofit: a private-chat setup query and two group-membership
 * form posts. Each method only describes a request, and every returned Call must be executed or
 * enqueued once to reach the server.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.CanAddGroupEntity;
import com.cyrofen.base.entity.chat.ChatInitEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;

public interface ChatService {
    /**
     * 私聊初始化
     */
    @GET("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> chatInit(@Query("uid") String uid, @Query("hx_id") String hx_id, @Query("from_username") String from_username, @Query("from_avatar") String from_avatar, @Query("to_username") String to_username, @Query("to_avatar") String to_avatar);

    /**
     * 群组申请
     */
    @FormUrlEncoded
    @POST("chatgroup/can-add")
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> requestCanAddGroup(@Field("gid") int gid);

    /**
     * Sends gid and reason as form fields; the payload type is Void, so only the BaseEntity
     * envelope is read.
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-add")
    Call<BaseEntity<Void>> requestApplyAdd(@Field("gid") int gid,@Field("reason") String reason);
}

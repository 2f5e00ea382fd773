/*
 * Syncs IM messages by posting a free-form parameter map as the body. The result is a
 * SyncChatModel typed with KeyWordReplyEntity.
 */
package com.cyrofen.base.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;
import com.cyrofen.base.entity.chat.SyncChatModel;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.Map;

import retrofit2.Call;

public interface SyncChatService {
    /**
     * IM 同步消息
     */
    @POST("message/sync")
    Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> SyncChatMsg(@Body Map<String, Object> params);
}

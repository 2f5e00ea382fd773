/*
 * Two chat POST endpoints: one returns the IM account as a String, the other starts a chat from a
 * caller-built map.
 */
package api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ChatInitEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 聊天接口
 */
public interface ChatApi2 {

    /**
     * POST with no body or arguments.
     */
    @POST("user/im-account")
    Call<BaseEntity<String>> getImAccount();

    /**
     * The map is serialized as the request body.
     */
    @POST("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> initChat(@Body Map<String, Object> map);
}

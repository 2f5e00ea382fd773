/*
 * Declares one Retrofit endpoint that syncs private messages by posting a free-form parameter map
 * as the request body.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;
import com.cyrofen.base.entity.chat.SyncChatModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageSyncApi {
    /**
     * 获取私信列表
     */
    @POST("message/sync")
    Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> syncMessages(@Body Map<String, Object> params);
}

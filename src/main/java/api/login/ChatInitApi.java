/*
 * Declares two Retrofit calls for chat setup: initChat posts a map body built by the caller, and
 * getImAccount fetches the IM account as a string with no parameters.
 */
package api.login;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ChatInitEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description: 聊天初始化模块
 */
public interface ChatInitApi {

    @POST("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> initChat(
            @Body Map<String, Object> params
    );

    /**
     * 获取Im账号
     */
    @POST("user/im-account")
    Call<BaseEntity<String>> getImAccount();
}

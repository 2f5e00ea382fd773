package api.login;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ChatInitEntity;

import java.util.Map;

import retrofit2.Call;
import xl.a_2;
import xl.o_2;

/**
 * @Description: 聊天初始化模块
 */
public interface ChatInitApi {

    /**
     * All fields come from the caller's map, so no key is enforced here.
     */
    @o_2("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> initChat(
            @a_2 Map<String, Object> params
    );

    /**
     * 获取Im账号
     */
    @o_2("user/im-account")
    Call<BaseEntity<String>> getImAccount();
}

package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.CanAddGroupEntity;
import com.cyrofen.base.entity.chat.ChatInitEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 聊天接口
 *
 */
public interface ChatApi {

    //聊天初始化
    @GET("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> initChat(@Query("uid") String uid,
                                                         @Query("hx_id") String hxId,
                                                         @Query("from_username") String fromUsername,
                                                         @Query("from_avatar") String fromAvatar,
                                                         @Query("to_username") String toUsername,
                                                         @Query("to_avatar") String toAvatar);

    //是否可以加入群聊
    @FormUrlEncoded
    @POST("chatgroup/can-add")
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> canAddGroup(@Field("gid") int gid);

    //申请加入群聊
    @FormUrlEncoded
    @POST("chatgroup/apply-add")
    Call<BaseEntity<Void>> applyAddGroup(@Field("gid") int gid, @Field("reason") String reason);
}

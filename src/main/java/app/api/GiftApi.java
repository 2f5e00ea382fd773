package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.gift.GiftDialogApiEntity;
import com.cyrofen.base.entity.gift.GiftSendApiEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Gift endpoints. sendGift posts every id and count as form fields, so the server receives int
 * values as decimal text.
 */
public interface GiftApi {
    /**
     * 获取礼物弹窗礼物列表
     *
     * @param type 业务类型
     */
    @GET("gift/dialog")
    Call<BaseEntity<GiftDialogApiEntity>> getGiftDialog(@Query("type") int type);

    /**
     * 赠送礼物
     *
     * @param gid       礼物ID
     * @param num       赠送礼物数量
     * @param type      业务类型
     * @param to_uid    接赠用户ID
     * @param fid       版块ID
     */
    @FormUrlEncoded
    @POST("gift/send")
    Call<BaseEntity<GiftSendApiEntity>> sendGift(@Field("gid") int gid, @Field("num") int num, @Field("type") int type, @Field("target_id") int target_id, @Field("to_uid") int to_uid, @Field("fid") int fid);
}

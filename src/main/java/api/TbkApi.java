package api;

import com.zallalix.forum.entity.WaiMaiAuthorizationEntity;
import com.zallalix.forum.entity.WaiMaiLinkEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 淘客接口
 */
public interface TbkApi {


    /**
     * 获取链接
     *
     * @param type 平台
     */
    @FormUrlEncoded
    @POST("tbk/tbk-link")
    Call<BaseEntity<WaiMaiLinkEntity>> getTbkLink(@Field("platform") int type);

    /**
     * 获取授权
     *
     * @param type 平台
     */
    @FormUrlEncoded
    @POST("tbk/check-auth")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> checkTbkAuth(@Field("platform") int type);
}

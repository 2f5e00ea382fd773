package api;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reason is sent as a form field and may be an empty string.
 */
public interface AccountApi {
    /**
     * 注销账户
     *
     * @param reason
     */
    @FormUrlEncoded
    @POST("user/account-del")
    Call<BaseEntity<String>> deleteAccount(@Field("reason") String reason);
}

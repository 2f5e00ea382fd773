package api;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The account's sign-in settings: changing the login password (the settings' change password
 * screen), the old password checked by the server.
 */
public interface BindThirdApi {

    @FormUrlEncoded
    @POST("user/change-pwd")
    Call<BaseEntity<String>> changePassword(@Field("old_pwd") String oldPassword, @Field("new_pwd") String newPassword);
}

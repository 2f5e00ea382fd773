/*
 * Declares the Retrofit calls behind login and account management: login init, verify codes, the
 * login and register paths, password recovery, phone and platform binding, and profile updates.
 * Every POST here takes a map body built by the caller and serialized by the converter, so the
 * field names sent are set by callers, not by this interface. The login and register calls all
 * return a UserDataEntity inside BaseEntity.
 */
package api.login;

import com.zallalix.forum.entity.login.SelectCountryEntity;
import com.zallalix.forum.entity.login.VerifyMyPhoneTypeEntity;
import com.zallalix.forum.entity.login.v5_0.BindInfoEntity;
import com.zallalix.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.zallalix.forum.entity.login.v5_0.NewUserInfoEntity;
import com.zallalix.forum.entity.login.v5_0.UmengTokenDecodeEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.user.FindPwdEntity;
import com.miterix.dbhelper.model.UserDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @Description: 用户账号API
 */
public interface UserAccountApi {

    /**
     * Fetches the login screen's initial data, parsed as FindPwdEntity.
     */
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> getLoginInit();

    /**
     * 发送验证码
     */
    @POST("user/send-verify-code")
    Call<BaseEntity<String>> sendVerifyCode(@Body Map<String, Object> body);

    /**
     * 获取图形验证码
     */
    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> body);

    /**
     * login, loginByUmeng, loginByVerifyCode, register and loginThird all return the same
     * UserDataEntity, so one success handler can serve each of them.
     */
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String, Object> body);

    @POST("user/umeng-login")
    Call<BaseEntity<UserDataEntity>> loginByUmeng(@Body Map<String, Object> body);

    /**
     * 找回密码
     */
    @POST("user/find-pwd")
    Call<BaseEntity<String>> findPassword(@Body Map<String, Object> body);

    @POST("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> loginByVerifyCode(@Body Map<String, Object> body);

    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> body);

    @POST("user/change-mobile")
    Call<BaseEntity<String>> changeMobile(@Body Map<String, Object> body);

    /**
     * Loads the country dial codes as a plain list.
     */
    @GET("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobileCodes();

    /**
     * Posts a map and reads the result as UmengTokenDecodeEntity.
     */
    @POST("user/umeng-token-decode")
    Call<BaseEntity<UmengTokenDecodeEntity>> decodeUmengToken(@Body Map<String, Object> body);

    @POST("user/check-verify-code")
    Call<BaseEntity<String>> checkVerifyCode(@Body Map<String, Object> body);

    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> loginThird(@Body Map<String, Object> body);

    /**
     * Returns a BindInfoEntity, while bindPlatformAccount and changePlatformUnbind return only a
     * string.
     */
    @POST("user/change-platform-pre")
    Call<BaseEntity<BindInfoEntity>> getChangePlatformPre(@Body Map<String, Object> body);

    @POST("user/bind-platform-account")
    Call<BaseEntity<String>> bindPlatformAccount(@Body Map<String, Object> body);

    @POST("user/change-platform-unbind-user")
    Call<BaseEntity<String>> changePlatformUnbind(@Body Map<String, Object> body);

    /**
     * Reads back a NewUserInfoEntity after the update.
     */
    @POST("user/update")
    Call<BaseEntity<NewUserInfoEntity>> updateUserInfo(@Body Map<String, Object> body);

    /**
     * Two methods share verify-my-phone-type: this one sends the umeng query value from the
     * parameter named hide, and getVerifyPhoneTypeDefault sends no query at all.
     */
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneType(
            @Query("umeng") int hide);

    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneTypeDefault();

    @POST("user/find-user-by-umeng")
    Call<BaseEntity<String>> findUserByUmeng(@Body Map<String, Object> body);

}

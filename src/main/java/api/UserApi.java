/*
 * Declares the Retrofit endpoints for login, registration, password reset, phone checks,
 * third-party binding and profile update. Nearly every POST sends an untyped Map as its body, so
 * the field names are set by the callers building the map and not by these signatures. The various
 * login and register calls all answer with UserDataEntity, so one handler can process any of them.
 * Two GET methods share the verify-my-phone-type path and differ only in whether an umeng query
 * parameter is present.
 */
package api;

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

public interface UserApi {
    /**
     * GET with no arguments on the init/login path, returning FindPwdEntity.
     */
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> findPwd();

    /**
     * 查询当前号码的友盟类型
     *
     * @param umeng 类型
     */
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getMyPhoneTypeByUmeng(@Query("umeng") int umeng);


    /**
     * The map becomes the request body; the answer is only a String status.
     */
    @POST("user/find-pwd")
    Call<BaseEntity<String>> resetPassword(@Body Map<String, Object> map);

    /**
     * Same path as getMyPhoneTypeByUmeng, but the request carries no umeng query parameter at all.
     */
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getMyPhoneType();

    /**
     * Returns the country list as a bare list, with no paging arguments.
     */
    @GET("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobiles();

    @POST("user/bind-platform-account")
    Call<BaseEntity<String>> bindPlatformAccount(@Body Map<String, Object> map);

    /**
     * Returns the same UserDataEntity as login, register, umengLogin and verifyCodeLogin.
     */
    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdLogin(@Body Map<String, Object> map);

    /**
     * Unlike the String answers of the other binding calls, this one returns a BindInfoEntity.
     */
    @POST("user/change-platform-pre")
    Call<BaseEntity<BindInfoEntity>> changePlatformPre(@Body Map<String, Object> map);

    @POST("user/change-platform-unbind-user")
    Call<BaseEntity<String>> changePlatformUnbind(@Body Map<String, Object> map);

    @POST("user/check-verify-code")
    Call<BaseEntity<String>> checkVerifyCode(@Body Map<String, Object> map);

    @POST("user/change-mobile")
    Call<BaseEntity<String>> changeMobile(@Body Map<String, Object> map);

    @POST("user/find-user-by-umeng")
    Call<BaseEntity<String>> findUserByUmeng(@Body Map<String, Object> map);

    /**
     * Returns the decoded result as UmengTokenDecodeEntity, separate from the String answer of
     * findUserByUmeng.
     */
    @POST("user/umeng-token-decode")
    Call<BaseEntity<UmengTokenDecodeEntity>> decodeUmengToken(@Body Map<String, Object> map);

    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String, Object> map);

    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> map);

    @POST("user/umeng-login")
    Call<BaseEntity<UserDataEntity>> umengLogin(@Body Map<String, Object> map);

    /**
     * Returns NewUserInfoEntity, not UserDataEntity, so the answer to an update is parsed with a
     * different model from a login answer.
     */
    @POST("user/update")
    Call<BaseEntity<NewUserInfoEntity>> updateUser(@Body Map<String, Object> map);

    @POST("user/send-verify-code")
    Call<BaseEntity<String>> sendVerifyCode(@Body Map<String, Object> map);

    @POST("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> verifyCodeLogin(@Body Map<String, Object> map);

    /**
     * Is a POST with a map body and returns ImgVerifyCodeEntity rather than a String.
     */
    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> map);
}

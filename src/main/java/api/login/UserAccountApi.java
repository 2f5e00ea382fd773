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
import xl.a_2;
import xl.f_2;
import xl.o_2;
import xl.t_2;

/**
 * @Description: 用户账号API
 */
public interface UserAccountApi {

    /**
     * Takes no arguments.
     */
    @f_2("init/login")
    Call<BaseEntity<FindPwdEntity>> getLoginInit();

    /**
     * 发送验证码
     */
    @o_2("user/send-verify-code")
    Call<BaseEntity<String>> sendVerifyCode(@a_2 Map<String, Object> body);

    /**
     * 获取图形验证码
     */
    @o_2("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@a_2 Map<String, Object> body);

    /**
     * Every login variant returns UserDataEntity, and each one takes a caller-built map whose keys
     * are not checked here.
     */
    @o_2("user/login")
    Call<BaseEntity<UserDataEntity>> login(@a_2 Map<String, Object> body);

    /**
     * Uses the same map form as login, under a separate path.
     */
    @o_2("user/umeng-login")
    Call<BaseEntity<UserDataEntity>> loginByUmeng(@a_2 Map<String, Object> body);

    /**
     * 找回密码
     */
    @o_2("user/find-pwd")
    Call<BaseEntity<String>> findPassword(@a_2 Map<String, Object> body);

    /**
     * Takes a map body like login and also returns UserDataEntity.
     */
    @o_2("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> loginByVerifyCode(@a_2 Map<String, Object> body);

    /**
     * Registration also returns UserDataEntity, the same as the login calls.
     */
    @o_2("user/register")
    Call<BaseEntity<UserDataEntity>> register(@a_2 Map<String, Object> body);

    /**
     * Returns only a String, not user data.
     */
    @o_2("user/change-mobile")
    Call<BaseEntity<String>> changeMobile(@a_2 Map<String, Object> body);

    /**
     * Takes no arguments and returns a bare list.
     */
    @f_2("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobileCodes();

    /**
     * The decoded result comes back as UmengTokenDecodeEntity.
     */
    @o_2("user/umeng-token-decode")
    Call<BaseEntity<UmengTokenDecodeEntity>> decodeUmengToken(@a_2 Map<String, Object> body);

    /**
     * Returns only a String.
     */
    @o_2("user/check-verify-code")
    Call<BaseEntity<String>> checkVerifyCode(@a_2 Map<String, Object> body);

    /**
     * Third-party login uses the same map form and UserDataEntity result.
     */
    @o_2("user/third-login")
    Call<BaseEntity<UserDataEntity>> loginThird(@a_2 Map<String, Object> body);

    /**
     * Returns BindInfoEntity ahead of the bind call.
     */
    @o_2("user/change-platform-pre")
    Call<BaseEntity<BindInfoEntity>> getChangePlatformPre(@a_2 Map<String, Object> body);

    /**
     * Returns a String.
     */
    @o_2("user/bind-platform-account")
    Call<BaseEntity<String>> bindPlatformAccount(@a_2 Map<String, Object> body);

    /**
     * Returns a String.
     */
    @o_2("user/change-platform-unbind-user")
    Call<BaseEntity<String>> changePlatformUnbind(@a_2 Map<String, Object> body);

    /**
     * The returned data is NewUserInfoEntity, not UserDataEntity.
     */
    @o_2("user/update")
    Call<BaseEntity<NewUserInfoEntity>> updateUserInfo(@a_2 Map<String, Object> body);

    /**
     * The argument named hide is sent under the query key umeng.
     */
    @f_2("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneType(
            @t_2("umeng") int hide);

    /**
     * This uses the same path as getVerifyPhoneType but leaves out the umeng key entirely.
     */
    @f_2("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneTypeDefault();

    /**
     * Returns only a String.
     */
    @o_2("user/find-user-by-umeng")
    Call<BaseEntity<String>> findUserByUmeng(@a_2 Map<String, Object> body);

}

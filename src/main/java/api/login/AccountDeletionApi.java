package api.login;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.http.POST;

/**
 * 账号注销API
 */
public interface AccountDeletionApi {

    /**
     * 申请注销账户
     *
     * @return 注销申请结果
     */
    @POST("user/account-del")
    retrofit2.Call<BaseEntity<String>> deleteAccount();
}

/*
 * Sends a request that binds a third-party account, described by platform type, ids and nickname,
 * and reports the outcome through the callback. An instance carries nothing but the request id
 * fixed when it is made.
 */
package app.api;

import network.ApiClient;

import com.zallalix.forum.entity.my.ThirdLoginType;
import com.cyrofen.base.entity.BaseEntity;

import java.util.HashMap;

import app.api.UserApi;
import callback.ApiCallback;

public class ThirdPartyBinder {

    /** The number the caller made this binder with. */
    public final int requestId;

    public ThirdPartyBinder(int requestId) {
        this.requestId = requestId;
    }

    /**
     * The map keys are the parameter names the request carries, so renaming one changes what is
     * sent. HashMap accepts null values, so a missing unionId or nickname is still stored under
     * its key.
     */
    public void bindThirdParty(@ThirdLoginType String thirdPartyType, int type,
                               String openId, String unionId, String nickname, ApiCallback<BaseEntity<String>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        try {
            params.put("thirdPartyType", thirdPartyType);
            params.put("type", type);
            params.put("openId", openId);
            params.put("unionId", unionId);
            params.put("nickname", nickname);
        } catch (Exception e) {

        }
        ApiClient.getInstance().create(UserApi.class).bindPlatformAccount(params).enqueue(callback);
    }
}

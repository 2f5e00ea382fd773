/*
 * Sends a blacklist add or remove request for a target user through the shared API client and
 * hands the asynchronous result to the caller's callback.
 */
package app.blacklist;

import network.ApiClient;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;

import callback.ApiCallback;

public class BlacklistHelper {

    public static final int ACTION_ADD = 0;
    public static final int ACTION_REMOVE = 1;

    public BlacklistHelper() {
    }

    /**
     * The action is compared with the string "0", not with the int constants: "0" adds, any other
     * string removes, and a null action throws.
     */
    public void updateBlacklist(String action, String targetUserId, ApiCallback<BaseEntity<Void>> callback) {
        ((action.equals("0") ? ApiClient.getInstance().create(UserService.class).black_add(targetUserId)
                : ApiClient.getInstance().create(UserService.class).black_remove(targetUserId)))
                .enqueue(callback);
    }

    public BlacklistHelper(int mode) {
    }
}

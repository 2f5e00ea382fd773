/*
 * Picks one of two UserApi black-list calls from a string type and enqueues it with the caller's
 * callback.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;

import callback.ApiCallback;
import network.ApiClient;

public class GroupRequestApi {
    /**
     * type_first 第一种type, type_second 第二种type
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;

    /**
     * 根据不同的type 发送不同的http请求类型
     */
    public void sendGroupRequest(String type, String gid, ApiCallback<BaseEntity<Void>> callback) {
        // Only the exact string "0" adds the user; any other string removes them, and a null type
        // throws NullPointerException.
        if(type.equals("0")) {
            ApiClient.getInstance().create(UserApi.class).addBlackUser(gid).enqueue(callback);
        } else {
            ApiClient.getInstance().create(UserApi.class).removeBlackUser(gid).enqueue(callback);
        }
    }

}

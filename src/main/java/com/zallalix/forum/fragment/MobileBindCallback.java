/*
 * Completes a one-click login after the mobile-bind check. On success or failure alike, it records
 * a "Mobile" login for the user and passes the entity and the original phone to
 * OneClickLoginFragment.saveUserAndFinish.
 */
package com.zallalix.forum.fragment;

import com.zallalix.forum.util.AccountUtil;
import com.miterix.dbhelper.model.UserDataEntity;

public class MobileBindCallback implements AccountUtil.LoginCallback {
    public final OneClickLoginCallback callback;
    public final UserDataEntity entity;

    public MobileBindCallback(OneClickLoginCallback callback, UserDataEntity entity) {
        this.callback = callback;
        this.entity = entity;
    }


    @Override
    public void onStart() {
    }

    /**
     * A failed bind check does not block login: this runs the same two steps as onSuccess.
     */
    @Override
    public void onFailure(String message) {
        AccountUtil.recordLogin("Mobile", entity.getUser_id());
        OneClickLoginFragment.saveUserAndFinish(callback.fragment,entity, callback.phone);
    }

    @Override
    public void onSuccess() {
        AccountUtil.recordLogin("Mobile", entity.getUser_id());
        OneClickLoginFragment.saveUserAndFinish(callback.fragment,entity, callback.phone);
    }
}

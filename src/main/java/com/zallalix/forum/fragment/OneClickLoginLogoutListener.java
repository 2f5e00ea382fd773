package com.zallalix.forum.fragment;

import com.zallalix.forum.util.AccountManager;
import com.miterix.dbhelper.model.UserDataEntity;

/**
 * Continues a one-click login after the account that was logged in before has been logged out.
 */
public class OneClickLoginLogoutListener implements AccountManager.LogoutCallback {
    public final OneClickLoginResponseCallback outer;
    public final UserDataEntity entity;

    public OneClickLoginLogoutListener(OneClickLoginResponseCallback callback, UserDataEntity userDataEntity) {
        this.outer = callback;
        this.entity = userDataEntity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        // The login type is saved before completeLogin so the new session is recorded as a
        // mobile login.
        AccountManager.saveLoginType("Mobile", this.entity.getUser_id());
        this.outer.fragment.completeLogin(this.entity, this.outer.phone);
    }

    // The new login goes ahead even if logging out the previous account failed
    @Override
    public void onFailure(String s) {
        AccountManager.saveLoginType("Mobile", this.entity.getUser_id());
        this.outer.fragment.completeLogin(this.entity, this.outer.phone);
    }
}

/*
 * Finishes a login after the account sync started by LoginResultHandler returns. It holds that
 * handler, whose public fields supply the name, password, source and listener, and it holds the
 * user entity from the server. Sync success and sync failure run the same steps in the same order:
 * save login info, save user data, call LoginActivity.getImAccount, tell the listener onSuccess,
 * then call notifyLoginSuccess. A sync failure therefore still ends as a successful login.
 */
package com.zallalix.forum.util;

import com.zallalix.forum.activity.LoginActivity;
import com.miterix.dbhelper.model.UserDataEntity;

/**
 * 账户同步回调
 */
public class AccountSyncCallback implements AccountUtil.LoginCallback {
    private final LoginResultHandler handler;
    private final UserDataEntity userEntity;

    public AccountSyncCallback(LoginResultHandler handler, UserDataEntity userEntity) {
        this.handler = handler;
        this.userEntity = userEntity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        // 同步成功的处理逻辑
        AccountUtil.saveLoginInfo(userEntity, handler.userName, handler.password, handler.source);
        AccountUtil.saveUserData(userEntity);
        LoginActivity.getImAccount(false, userEntity.getUser_id());

        if (handler.resultListener != null) {
            handler.resultListener.onSuccess();
        }

        AccountUtil.notifyLoginSuccess(handler.userName, userEntity.getUser_id());
    }

    @Override
    public void onFailure(String error) {
        // 同步失败但登录成功的处理逻辑
        AccountUtil.saveLoginInfo(userEntity, handler.userName, handler.password, handler.source);
        AccountUtil.saveUserData(userEntity);
        LoginActivity.getImAccount(false, userEntity.getUser_id());

        if (handler.resultListener != null) {
            handler.resultListener.onSuccess();
        }

        AccountUtil.notifyLoginSuccess(handler.userName, userEntity.getUser_id());
    }
}

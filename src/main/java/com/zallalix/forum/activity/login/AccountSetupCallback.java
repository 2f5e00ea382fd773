/*
 * Finishes a third-party signup once the current account has been logged out. Whether the logout
 * succeeds or fails, it saves the third-party login details and user data from the register
 * response, requests the IM account for the new user id, and opens the avatar upload screen. It
 * reads the activity, login type, ids, avatar URL and gender from the ThirdLoginCallback that
 * created it.
 */
package com.zallalix.forum.activity.login;

import android.content.Intent;

import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.util.AccountManager;
import com.miterix.dbhelper.model.UserDataEntity;

class AccountSetupCallback implements AccountManager.LogoutCallback {
    private final ThirdLoginCallback callback;
    private final UserDataEntity userData;

    AccountSetupCallback(ThirdLoginCallback callback, UserDataEntity userData) {
        this.callback = callback;
        this.userData = userData;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        // These are the same steps as onFailure and as ThirdLoginCallback's not-logged-in branch;
        // the extras THIRD_AVATER, regist_key_gender and type=third are what the avatar screen
        // receives.
        AccountManager.saveThirdLoginInfo(userData, callback.thirdLoginType, callback.openId, callback.unionId);
        AccountManager.saveUserData(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getSuccessContext(callback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", callback.avatarUrl);
        intent.putExtra("regist_key_gender", callback.gender);
        intent.putExtra("type", "third");
        callback.activity.startActivity(intent);
    }

    @Override
    public void onFailure(String failureMsg) {
        AccountManager.saveThirdLoginInfo(userData, callback.thirdLoginType, callback.openId, callback.unionId);
        AccountManager.saveUserData(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getFailureContext(callback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", callback.avatarUrl);
        intent.putExtra("regist_key_gender", callback.gender);
        intent.putExtra("type", "third");
        callback.activity.startActivity(intent);
    }
}

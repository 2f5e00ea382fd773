/*
 * Handles the response of a login request. On ret 0, onSuc stores the returned user data,
 * credentials and login type through AccountManager, fetches the IM account for the new user id,
 * notifies the caller's LoginCallback and records the account-to-user-id mapping. If a session
 * already exists, it first logs that account out. onOtherRet reacts to other codes with failures
 * and, for 1008, a dialog leading back to LoginActivity. All inputs are fixed at construction, and
 * callback may be null, so every call to it is guarded.
 */
package com.zallalix.forum.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.wedgit.dialog.OneButtonDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;

import callback.ApiCallback;
import retrofit2.Call;
import user.UserManager;

public class LoginApiCallback extends ApiCallback<BaseEntity<UserDataEntity>> {
    private final String account;
    private final String password;
    private final String loginType;
    private final AccountManager.LoginCallback callback;
    private final Context context;
    /**
     * Used only to prefill the user name when the 1008 dialog sends the user to LoginActivity.
     */
    private final UserLoginEntity loginEntity;

    public LoginApiCallback(String account, String password, String loginType, AccountManager.LoginCallback callback, Context context, UserLoginEntity loginEntity) {
        this.account = account;
        this.password = password;
        this.loginType = loginType;
        this.callback = callback;
        this.context = context;
        this.loginEntity = loginEntity;
    }

    /**
     * The Throwable and cache flag are not inspected; every transport failure reaches the caller
     * as the same fixed message.
     */
    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable e, int isOnCache) {
        if (callback != null) {
            callback.onFailure("网络请求失败");
        }
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> data) {
        // Only ret 0 is acted on here; any other ret arriving in onSuc produces no callback at
        // all.
        if (data.getRet() == 0) {
            final UserDataEntity userData = data.getData();
            // With an active session, the new account is saved only inside the logout callbacks,
            // so its data is written after the logout finishes rather than before it.
            if (UserManager.getInstance().isLogin()) {
                //已登录时先退出当前账号，再保存新的登录信息
                AccountManager.logout(true, new AccountManager.LogoutCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                        AccountManager.saveLoginInfo(userData, account, password, loginType);
                        AccountManager.saveUserData(userData);
                        LoginActivity.getImAccount(false, userData.getUser_id());
                        if (callback != null) {
                            callback.onSuccess();
                        }

                        // The account-to-user-id mapping is written after the caller has already
                        // been told of success.
                        AccountManager.saveAccountUserId(account, userData.getUser_id());
                    }

                    // A failed logout takes exactly the same path as a successful one, so the new
                    // login still completes.
                    @Override
                    public void onFailure(String msg) {
                        AccountManager.saveLoginInfo(userData, account, password, loginType);
                        AccountManager.saveUserData(userData);
                        LoginActivity.getImAccount(false, userData.getUser_id());
                        if (callback != null) {
                            callback.onSuccess();
                        }

                        AccountManager.saveAccountUserId(account, userData.getUser_id());
                    }
                });
            } else {
                AccountManager.saveLoginInfo(userData, account, password, loginType);
                AccountManager.saveUserData(userData);
                LoginActivity.getImAccount(false, userData.getUser_id());
                if (callback != null) {
                    callback.onSuccess();
                }

                AccountManager.saveAccountUserId(account, userData.getUser_id());
            }
        }
    }

    /**
     * Codes 4 and 5 fail with an empty message and no UI. Code 1008 shows a dialog and fails with
     * an empty message. Any other code toasts the server text and passes that text on to the
     * caller.
     */
    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> data, int type) {
        if (data.getRet() == 4) {
            if (callback != null) {
                callback.onFailure("");
            }
        } else if (data.getRet() == 5) {
            if (callback != null) {
                callback.onFailure("");
            }
        } else if (data.getRet() == 1008) {
            final OneButtonDialog dialog = OneButtonDialog.create(context);
            dialog.setTitleText("安全提示")
                    .setContentText("账号信息已失效，请重新登录")
                    .setContentTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                    .setOkText("确定")
                    .setOkTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
            dialog.show();
            // The listener is attached after show(). A click opens LoginActivity with the stored
            // user name and check_login false, then dismisses the dialog.
            dialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("username", loginEntity.getUserName());
                    intent.putExtra("check_login", false);
                    context.startActivity(intent);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            // The failure is reported at once; it does not wait for the user to press the dialog
            // button.
            if (callback != null) {
                callback.onFailure("");
            }
        } else {
            // The "" prefix makes a null server text show as "null" in the toast, while the
            // callback receives the raw value.
            Toast.makeText(context, "" + data.getText(), Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.onFailure(data.getText());
            }
        }
    }
}

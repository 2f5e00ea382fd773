/*
 * Turns the server reply to a login request into calls on an optional LoginResultListener. In
 * onSuc, a ret of 0 stores the account and reports success. If no user is logged in this happens
 * at once; otherwise it happens through AccountUtil.syncUserData with an AccountSyncCallback that
 * reads this handler's public fields. Network failures and other return codes report failure, and
 * code 1008 also shows a dialog that leads back to the login screen.
 */
package com.zallalix.forum.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import callback.ApiCallback;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.wedgit.dialog.OneButtonDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import user.UserManager;
import retrofit2.Call;

public class LoginResultHandler extends ApiCallback<BaseEntity<UserDataEntity>> {
    /**
     * These fields are public so AccountSyncCallback can read the credentials, source and listener
     * after the sync finishes.
     */
    public final String userName;
    public final String password;
    public final String source;
    public final AccountUtil.LoginResultListener resultListener;
    public final Context context;
    public final UserLoginEntity loginEntity;

    public LoginResultHandler(String userName, String password, String source,
                              AccountUtil.LoginResultListener resultListener,
                              Context context, UserLoginEntity loginEntity) {
        this.userName = userName;
        this.password = password;
        this.source = source;
        this.resultListener = resultListener;
        this.context = context;
        this.loginEntity = loginEntity;
    }

    @Override
    public void onAfter() {
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call2, Throwable t, int id) {
        // The listener may be null, so every path checks it before use.
        if (resultListener != null) {
            resultListener.onFailure("网络请求失败");
        }
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> stringBaseEntity, int id) {
        int retCode = stringBaseEntity.getRet();

        // Codes 4 and 5 show nothing and report failure with an empty message, so the caller gets
        // no text to display.
        if (retCode == 4) {
            if (resultListener != null) {
                resultListener.onFailure("");
            }
        } else if (retCode == 5) {
            if (resultListener != null) {
                resultListener.onFailure("");
            }
        } else if (retCode == 1008) {
            // The listener gets failure at once, before the user taps. The dialog's button then
            // opens LoginActivity with the username from loginEntity and check_login set to false,
            // and closes the dialog.
            OneButtonDialog oneButtonDialog = OneButtonDialog.create(context);
            oneButtonDialog.setTitleText("安全提示")
                    .setContentText("账号信息已失效，请重新登录")
                    .setContentTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                    .setOkText("确定")
                    .setOkTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
            oneButtonDialog.show();
            oneButtonDialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("username", loginEntity.getUserName());
                    intent.putExtra("check_login", false);
                    context.startActivity(intent);
                    if (oneButtonDialog != null && oneButtonDialog.isShowing()) {
                        oneButtonDialog.dismiss();
                    }
                }
            });
            if (resultListener != null) {
                resultListener.onFailure("");
            }
        } else {
            // Every other code shows the server text as a toast and passes it on. Here the ""
            // prefix turns a null text into the word "null".
            Toast.makeText(context, "" + stringBaseEntity.getText(), Toast.LENGTH_SHORT).show();
            if (resultListener != null) {
                resultListener.onFailure(stringBaseEntity.getText());
            }
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> stringBaseEntity) {
        // If ret is not 0, onSuc calls neither the listener nor any AccountUtil method.
        if (stringBaseEntity.getRet() == 0) {
            UserDataEntity entity = stringBaseEntity.getData();
            // When a session is already active, saving waits until the sync callback runs.
            // Otherwise the same steps run here at once, in the same order AccountSyncCallback
            // uses.
            if (UserManager.getInstance().isLogin()) {
                AccountUtil.syncUserData(new AccountSyncCallback(this, entity));
            } else {
                AccountUtil.saveLoginInfo(entity, userName, password, source);
                AccountUtil.saveUserData(entity);
                LoginActivity.getImAccount(false, entity.getUser_id());

                if (resultListener != null) {
                    resultListener.onSuccess();
                }

                AccountUtil.notifyLoginSuccess(userName, entity.getUser_id());
            }
        }
    }
}

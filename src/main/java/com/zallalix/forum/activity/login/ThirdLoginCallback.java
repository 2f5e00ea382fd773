/*
 * Handles the reply to the third-party register request. On ret 0 it reports the login with a
 * source tag derived from the login type. It then either logs out the current account first,
 * handing the rest to AccountSetupCallback, or directly saves the login, fetches the IM account
 * and opens the avatar upload screen. A 10004 ret shows an expired-code dialog whose confirm
 * button closes the activity; other failures re-enable the form for a retry.
 */
package com.zallalix.forum.activity.login;

import android.content.Intent;

import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.util.AccountManager;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.miterix.dbhelper.model.UserDataEntity;

import callback.ApiCallback;

import retrofit2.Call;

import app.dialog.MessageDialog;

import user.UserManager;

class ThirdLoginCallback extends ApiCallback<BaseEntity<UserDataEntity>> {
    /**
     * These fields are package-visible so AccountSetupCallback and ExpiredCodeDismissListener can
     * read the activity and the signup details they act on.
     */
    final ThirdLoginFillUserInfoActivity activity;
    final String thirdLoginType;
    final String openId;
    final String unionId;
    final String avatarUrl;
    final int gender;

    ThirdLoginCallback(ThirdLoginFillUserInfoActivity activity, String thirdLoginType, String openId, String unionId, String avatarUrl, int gender) {
        this.activity = activity;
        this.thirdLoginType = thirdLoginType;
        this.openId = openId;
        this.unionId = unionId;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> t) {
        int ret = t.getRet();
        // The progress dialog is dismissed before ret is checked.
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        if (ret == 0) {
            // Maps the login type to a report tag: "sinaweibo" becomes "sina", "qq" and "wechat"
            // pass through, and any other type reports an empty source.
            String source = "";
            if ("qq".equals(thirdLoginType)) {
                source = "qq";
            } else if ("wechat".equals(thirdLoginType)) {
                source = "wechat";
            } else if ("sinaweibo".equals(thirdLoginType)) {
                source = "sina";
            }

            final UserDataEntity userData = t.getData();
            AdStatisticsUtils.reportLogin(ThirdLoginFillUserInfoActivity.getSaveContext(activity), userData, source);
            // An already logged-in session is logged out first; AccountSetupCallback then does the
            // same save-and-navigate steps as the else branch, on success or failure alike.
            if (UserManager.getInstance().isLogin()) {
                AccountManager.logout(true, new AccountSetupCallback(this, userData));
            } else {
                AccountManager.saveThirdLoginInfo(userData, thirdLoginType, openId, unionId);
                AccountManager.saveUserData(userData);
                LoginActivity.getImAccount(false, userData.getUser_id());
                Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getIntentContext(activity), RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", avatarUrl);
                intent.putExtra("regist_key_gender", gender);
                intent.putExtra("type", "third");
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorNo) {
        // A network failure re-enables the inputs that onClick disabled, and dismisses the dialog
        // only if it is still showing.
        activity.setViewEnableStatus(true);
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onAfter() {
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> t, int ret) {
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        if (ret == 10004) {
            MessageDialog dialog = new MessageDialog(ThirdLoginFillUserInfoActivity.getDialogContext(activity));
            dialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
            dialog.confirmButton.setOnClickListener(new ExpiredCodeDismissListener(this, dialog));
        } else {
            activity.setViewEnableStatus(true);
        }
    }
}

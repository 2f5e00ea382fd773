/*
 * Receives the server reply to a one-click phone login for OneClickLoginFragment and turns it into
 * the next step. A successful reply marks the app as logged in, closes the verify page, and
 * completes the login, first logging out any account that is still signed in. A reply with ret
 * 1008 either registers the number directly or opens OneClickLoginUserInfoActivity, then tears
 * down the verify page and finishes the activity. Other ret values show the server text, and
 * failed calls show a fixed toast.
 */
package com.zallalix.forum.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.zallalix.forum.activity.login.OneClickLoginUserInfoActivity;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.util.RegisterManager;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.UserDataEntity;

import callback.ApiCallback;

import retrofit2.Call;

import preference.PreferenceHelper;
import user.UserManager;

public class OneClickLoginResponseCallback extends ApiCallback<BaseEntity<UserDataEntity>> {
    public final OneClickLoginFragment fragment;
    public final String phone;

    public OneClickLoginResponseCallback(OneClickLoginFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    /**
     * Hides both the verify helper's login loading and the fragment's loading dialog, so neither
     * is left on screen whichever result handler ran.
     */
    @Override
    public void onAfter() {
        this.fragment.verifyHelper.hideLoginLoading();
        this.fragment.dismissLoadingDialog();
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int httpCode) {
        Toast.makeText(this.fragment.mContext, "一键登录失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int ret) {
        // Any ret other than 1008 just shows the server text as a toast and leaves the verify page
        // open.
        if (ret != 1008) {
            Toast.makeText(this.fragment.mContext, "" + baseEntity.getText(), Toast.LENGTH_SHORT).show();
        } else {
            // The account-type check picks between registering with the record id and an empty
            // third argument, and collecting user info in a separate activity with the record id,
            // carrier slogan and phone.
            if (RegisterManager.INSTANCE.isAccountTypeTwo()) {
                RegisterManager loginUtil = RegisterManager.INSTANCE;
                OneClickLoginFragment oneClickLoginFragment = this.fragment;
                loginUtil.registerWithUmengPhone(oneClickLoginFragment.mContext, oneClickLoginFragment.umengRecordId, "", new OneClickLoginRegisterCallback(this));
            } else {
                OneClickLoginFragment oneClickLoginFragment2 = this.fragment;
                Intent intent = new Intent(this.fragment.mContext, OneClickLoginUserInfoActivity.class);
                intent.putExtra("umeng_record_id", this.fragment.umengRecordId);
                intent.putExtra("carrierName", this.fragment.slogan);
                intent.putExtra("phone", this.phone);
                oneClickLoginFragment2.startActivity(intent);
            }
            // After either branch, the verify page is closed, its listeners are set to null and
            // its extra view and XML configs are removed before the host activity finishes.
            this.fragment.verifyHelper.quitLoginPage();
            this.fragment.verifyHelper.setAuthListener(null);
            this.fragment.verifyHelper.setUIClickListener(null);
            this.fragment.verifyHelper.removeAuthRegisterViewConfig();
            this.fragment.verifyHelper.removeAuthRegisterXmlConfig();
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().finish();
            }
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
        // Any exception here is caught and ignored, so steps already done, such as writing
        // is_logined, are kept.
        try {
            PreferenceHelper.getInstance().putBoolean("is_logined", true);
            this.fragment.verifyHelper.quitLoginPage();
            UserDataEntity data = baseEntity.getData();
            // An account that is still logged in is logged out before the new one is applied
            if (UserManager.getInstance().isLogin()) {
                AccountManager.logout(true, new OneClickLoginLogoutListener(this, data));
            } else {
                AccountManager.saveLoginType("Mobile", data.getUser_id());
                this.fragment.completeLogin(data, this.phone);
            }
        } catch (Exception unused) {
        }
    }
}

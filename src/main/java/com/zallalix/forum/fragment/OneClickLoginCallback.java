/*
 * Handles the server reply to a one-click login for one fragment and phone. A normal reply marks
 * the user logged in, closes the authorization page and saves the user. If someone is already
 * logged in, it first runs a mobile-bind check through MobileBindCallback. Return code 1008 starts
 * registration, either through RegisterManager with a VerifyCallback or through
 * OneClickLoginUserInfoActivity, then releases the verify helper and finishes the activity.
 * onAfter hides the loading indicator and dismisses the token dialog.
 */
package com.zallalix.forum.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.zallalix.forum.activity.login.OneClickLoginUserInfoActivity;
import com.zallalix.forum.util.AccountUtil;
import com.zallalix.forum.util.RegisterManager;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.UserDataEntity;

import user.UserManager;

import callback.ApiCallback;

import retrofit2.Call;

import preference.PreferenceHelper;

/**
 * 一键登录callback
 */
public class OneClickLoginCallback extends ApiCallback<BaseEntity<UserDataEntity>> {
    /**
     * Public so that MobileBindCallback and VerifyCallback can reach this request's fragment and
     * phone.
     */
    public final OneClickLoginFragment fragment;
    public final String phone;

    public OneClickLoginCallback(OneClickLoginFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onAfter() {
        OneClickLoginFragment.getVerifyHelper(fragment).hideLoginLoading();
        OneClickLoginFragment.dismissTokenDialog(fragment);
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable e, int type) {
        Toast.makeText(fragment.mContext, "一键登录失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> data, int ret_code) {
        // Only code 1008 leads to registration; any other code shows the server's text.
        if (ret_code == 1008) {
            if (RegisterManager.INSTANCE.isAccountTypeTwo()){
                RegisterManager.INSTANCE.registerWithUmengPhone(fragment.mContext, OneClickLoginFragment.getUmengRecordId(fragment),"",new VerifyCallback(this));
            }else {
                Intent intent = new Intent(fragment.mContext, OneClickLoginUserInfoActivity.class);
                intent.putExtra("umeng_record_id", OneClickLoginFragment.getUmengRecordId(fragment));
                intent.putExtra("carrierName", OneClickLoginFragment.getCarrierAuthText(fragment));
                intent.putExtra("phone", phone);
                fragment.startActivity(intent);
            }
            //关闭授权页
            OneClickLoginFragment.getVerifyHelper(fragment).quitLoginPage();
            //释放
            OneClickLoginFragment.getVerifyHelper(fragment).setAuthListener(null);
            // The listeners and custom views are cleared after quitLoginPage, once the auth page
            // is no longer needed.
            OneClickLoginFragment.getVerifyHelper(fragment).setUIClickListener(null);
            OneClickLoginFragment.getVerifyHelper(fragment).removeAuthRegisterViewConfig();
            OneClickLoginFragment.getVerifyHelper(fragment).removeAuthRegisterXmlConfig();
            // getActivity() is null once the fragment is detached, so it is checked first.
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        } else {
            // Appending an empty string turns a null text into the word "null" instead of
            // throwing.
            Toast.makeText(fragment.mContext, data.getText() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> data) {
        // Any exception, such as a null payload, is only printed, so the user may not be saved.
        try {
            PreferenceHelper.getInstance().putBoolean("is_logined", true);
            //关闭授权页
            OneClickLoginFragment.getVerifyHelper(fragment).quitLoginPage();
            UserDataEntity userDataEntity = data.getData();
            // An already logged-in user is saved only once checkMobileBind calls back.
            if (UserManager.getInstance().isLogin()) {
                AccountUtil.checkMobileBind(new MobileBindCallback(this, userDataEntity));
            } else {
                AccountUtil.recordLogin("Mobile", userDataEntity.getUser_id());
                OneClickLoginFragment.saveUserAndFinish(fragment, userDataEntity, phone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

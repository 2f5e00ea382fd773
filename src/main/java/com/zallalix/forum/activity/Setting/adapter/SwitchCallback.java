/*
 * Receives the login result of an account switch for one list row. Success clears the old user
 * info and cookie, then registers a BaseSettingCallback, which finishes the update later. Cancel
 * and failure close the progress dialog at once.
 */
package com.zallalix.forum.activity.Setting.adapter;

import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.AccountUtil;
import com.miterix.utilslibrary.StringUtils;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;

public class SwitchCallback implements AccountUtil.LoginResultListener {
    public final AccountSwitchListener switchListener;

    public SwitchCallback(AccountSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public void onCancel() {
        this.switchListener.adapter.progressDialog.dismiss();
    }

    @Override
    public void onSuccess() {
        BaseSettingUtils.getInstance().clearUserInfo();
        SystemCookieUtil.removeCookie();
        // The dialog is left open here and is dismissed in BaseSettingCallback.
        BaseSettingUtils.getInstance().register(new BaseSettingCallback(this));
    }

    @Override
    public void onFailure(String message) {
        this.switchListener.adapter.progressDialog.dismiss();
        // A null or empty message shows no toast.
        if (!StringUtils.isEmpty(message)) {
            // The toast is posted through the row's view, so it runs on that view's thread.
            this.switchListener.holder.getConvertView().post(new ToastRunnable(new AccountSwitchCallback(this.switchListener), message));
        }
    }
}

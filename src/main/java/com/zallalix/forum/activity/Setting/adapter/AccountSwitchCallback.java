/*
 * Receives the outcome of AccountManager.switchAccount for one tapped row, and reaches the adapter
 * and row holder through its listener. Finishing or failing closes the shared dialog, and a
 * non-empty failure message is toasted. On success it clears stored user info and the cookie, then
 * waits for fresh base settings through BaseSettingReceiver.
 */
package com.zallalix.forum.activity.Setting.adapter;

import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.AccountManager;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.StringUtils;

public class AccountSwitchCallback implements AccountManager.SwitchCallback {
    public final AccountSwitchListener listener;

    public AccountSwitchCallback(AccountSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        listener.adapter.progressDialog.dismiss();
    }

    @Override
    public void onFailure(String msg) {
        listener.adapter.progressDialog.dismiss();
        if (!StringUtils.isEmpty(msg)) {
            listener.holder.getConvertView().post(new ToastRunnable(this,msg));
        }

    }

    @Override
    public void onSuccess() {
        // 获取配置信息
        BaseSettingUtils.getInstance().clearUserInfo();
        SystemCookieUtil.removeCookie();
        BaseSettingUtils.getInstance().register(new BaseSettingReceiver(this));
    }
}

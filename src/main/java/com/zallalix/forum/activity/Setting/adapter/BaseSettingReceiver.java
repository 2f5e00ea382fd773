/*
 * Completes an account switch once base settings arrive, reaching the adapter through
 * callback.listener. On success it marks the account as changed, moves selectedPosition to the
 * tapped row and redraws the list; on failure it shows a restart hint.
 */
package com.zallalix.forum.activity.Setting.adapter;

import android.widget.Toast;

import com.cyrofen.base.util.basesetting.BaseSettingObserver;

public class BaseSettingReceiver implements BaseSettingObserver {
    public final AccountSwitchCallback callback;

    public BaseSettingReceiver(AccountSwitchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        // An exception thrown in either branch still ends with the hint toast and the dialog
        // dismissed.
        try {
            if (isSuccess) {
                callback.listener.adapter.accountChanged = true;
                Toast.makeText(callback.listener.adapter.context, "已切换", Toast.LENGTH_SHORT).show();
                callback.listener.adapter.selectedPosition = callback.listener.position;
                callback.listener.adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(callback.listener.adapter.context, "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
            }
            callback.listener.adapter.progressDialog.dismiss();
        } catch (Exception e) {
            Toast.makeText(callback.listener.adapter.context, "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
            callback.listener.adapter.progressDialog.dismiss();
        }
    }
}

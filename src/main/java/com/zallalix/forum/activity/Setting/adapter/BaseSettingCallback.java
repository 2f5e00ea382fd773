/*
 * Handles the result of the base-setting registration that starts after an account login succeeds,
 * and updates the account-switch list adapter through the SwitchCallback and AccountSwitchListener
 * chain. On success it flags the account as changed, moves the selection to the tapped row and
 * refreshes the list. On failure or any exception it shows a toast. The progress dialog is
 * dismissed on every path.
 */
package com.zallalix.forum.activity.Setting.adapter;

import android.widget.Toast;

import app.config4.BaseSettingListener;

public class BaseSettingCallback implements BaseSettingListener {
    public final SwitchCallback switchCallback;

    public BaseSettingCallback(SwitchCallback switchCallback) {
        this.switchCallback = switchCallback;
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        try {
            if (success) {
                this.switchCallback.switchListener.adapter.accountChanged = true;
                Toast.makeText(this.switchCallback.switchListener.adapter.context, "\u5DF2\u5207\u6362", Toast.LENGTH_SHORT).show();
                AccountSwitchListener accountSwitchListener = this.switchCallback.switchListener;
                // The selection must be set before notifyDataSetChanged so that rebinding draws
                // the new row as selected.
                accountSwitchListener.adapter.selectedPosition = accountSwitchListener.position;
                this.switchCallback.switchListener.adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this.switchCallback.switchListener.adapter.context, "\u7528\u6237\u4FE1\u606F\u66F4\u65B0\u5931\u8D25\uFF0C\u8BF7\u91CD\u542Fapp", Toast.LENGTH_SHORT).show();
            }
            this.switchCallback.switchListener.adapter.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.switchCallback.switchListener.adapter.context, "\u7528\u6237\u4FE1\u606F\u66F4\u65B0\u5931\u8D25\uFF0C\u8BF7\u91CD\u542Fapp", Toast.LENGTH_SHORT).show();
            this.switchCallback.switchListener.adapter.progressDialog.dismiss();

        }
    }
}

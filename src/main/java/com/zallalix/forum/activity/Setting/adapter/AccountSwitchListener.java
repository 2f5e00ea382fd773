/*
 * Click handler for one account row that holds the adapter, the bind-time position, the account
 * entity and the holder. A click on a row whose position differs from adapter.selectedPosition
 * shows the shared dialog and starts AccountManager.switchAccount, while a click on the selected
 * row does nothing.
 */
package com.zallalix.forum.activity.Setting.adapter;

import android.view.View;

import com.zallalix.forum.util.AccountManager;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.dbhelper.model.UserLoginEntity;

public class AccountSwitchListener implements View.OnClickListener {
    public final AccountManagerAdapter adapter;
    public final int position;
    public final UserLoginEntity entity;
    public final BaseViewHolder holder;

    public AccountSwitchListener(AccountManagerAdapter adapter, int position, UserLoginEntity entity, BaseViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPosition != position) {
            adapter.progressDialog.show();
            AccountManager.switchAccount(adapter.context, entity, new AccountSwitchCallback(this));
        }
    }
}

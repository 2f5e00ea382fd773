/*
 * Backs a swipeable list for picking among saved login accounts, where row 0 is always an "add
 * account" row and each later row p shows accounts[p-1]. selectedPosition holds the adapter
 * position of the current account, so 1 means the first stored account. Tapping an account row
 * hands off to AccountSwitchListener, and its callback chain (AccountSwitchCallback, then
 * BaseSettingReceiver) writes selectedPosition, accountChanged and the progress dialog directly on
 * this adapter. Tapping the add row logs the current user out through logout, or opens the login
 * screen when nobody is logged in.
 */
package com.zallalix.forum.activity.Setting.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quadalio.qfim.core.ImCore;

import com.greendao.UserLoginEntityDao;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.util.AccountManager;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import database.DaoSessionManager;

import app.dialog.ProgressDialogFactory;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import user.UserManager;

public class AccountManagerAdapter extends SwipeMenuAdapter {
    public final static int VIEW_TYPE_ADD_ACCOUNT = 0;
    public final static int VIEW_TYPE_CHOOSE_ACCOUNT = 1;
    /**
     * Used to inflate rows, start LoginActivity and show toasts, both here and in the switch
     * helper classes.
     */
    public Context context;
    /**
     * Shared non-cancelable spinner that logout and the account switch flow show, and that their
     * callbacks dismiss when they finish.
     */
    public ProgressDialog progressDialog;
    /**
     * An adapter position, not a list index, so the default 1 points at the first account row.
     * Rows compare their position with it both to draw the check mark and to skip switching to the
     * account already selected.
     */
    public int selectedPosition = 1;
    public List<UserLoginEntity> accounts = new ArrayList<>();
    /**
     * Set true after a successful logout or switch, and read through isAccountChanged.
     */
    public boolean accountChanged = false;

    public AccountManagerAdapter(Context context) {
        this.context = context;
        progressDialog = ProgressDialogFactory.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在切换账号");
    }

    @Override
    public int getItemCount() {
        // Adds one row for the add-account entry, so an empty list still gives a count of 1.
        return accounts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // 添加账号的布局
            return VIEW_TYPE_ADD_ACCOUNT;
        }
        return VIEW_TYPE_CHOOSE_ACCOUNT;
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {

        switch (viewType) {
            case VIEW_TYPE_ADD_ACCOUNT:
                // Both view types use the same holder class, and only the layouts from
                // onCreateContentView differ.
                return new BaseViewHolder(realContentView);
            case VIEW_TYPE_CHOOSE_ACCOUNT:
                return new BaseViewHolder(realContentView);
            default:
                Logger.log("不支持的布局类型");
                break;
        }
        // An unknown view type is logged and yields null.
        return null;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ADD_ACCOUNT:
                return LayoutInflater.from(context).inflate(R.layout.item_add_account, parent, false);
            case VIEW_TYPE_CHOOSE_ACCOUNT:
                return LayoutInflater.from(context).inflate(R.layout.item_choose_account, parent, false);
        }
        Logger.log("不支持的布局类型");
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (getItemViewType(position) == VIEW_TYPE_ADD_ACCOUNT) {
            viewHolder.setOnClickListener(R.id.ll_add_account, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add row does nothing while AccountManager.isLoggedIn reports true.
                    // Otherwise it first logs out any user UserManager holds, and it opens
                    // LoginActivity directly only when no one is logged in.
                    if (AccountManager.isLoggedIn(context)) {
                        return;
                    }
                    if (UserManager.getInstance().isLogin()) {
                        logout(viewHolder.itemView);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        // Both extras are passed as false here and again after a successful
                        // logout.
                        intent.putExtra("fill_account", false);
                        intent.putExtra("check_login", false);
                        context.startActivity(intent);
                    }
                }
            });
        } else if (getItemViewType(position) == VIEW_TYPE_CHOOSE_ACCOUNT) {
            // Subtracts 1 because row 0 is the add entry, so position 3 reads accounts[2].
            final UserLoginEntity entity = this.accounts.get(position - 1);
            AvatarLoader.loadAvatar((ImageView) viewHolder.getView(R.id.sdv_head),entity.getAvatar());
            viewHolder.setText(R.id.tv_username, entity.getUserName());
            // The check mark is shown only when a user is logged in and this row's position equals
            // selectedPosition.
            if (UserManager.getInstance().isLogin() && selectedPosition == position) {
                viewHolder.setVisible(R.id.imv_choose, true);
            } else {
                viewHolder.setGone(R.id.imv_choose, false);
            }
            // Resets the text because logout sets its own message on the same shared dialog.
            progressDialog.setMessage("正在切换账号");
            // The listener keeps this bind-time position and entity, and a successful switch
            // copies that position into selectedPosition.
            viewHolder.setOnClickListener(R.id.rl_choose_account, new AccountSwitchListener(this, position,entity,viewHolder));
            // The last row is at position accounts.size(). With 3 accounts the count is 4, so row
            // 3 gets the long divider and rows 1 and 2 get the short one.
            if (position == getItemCount() -1) {
                viewHolder.setVisible(R.id.divider_long, true);
                viewHolder.setGone(R.id.divider_short, false);
            } else {
                viewHolder.setVisible(R.id.divider_short, true);
                viewHolder.setGone(R.id.divider_long, false);
            }
        }
    }

    /**
     * Removes only the first account with this uid. When none matches, the list and rows stay
     * unchanged.
     */
    public void removeAccountByUid(int uid) {
        int index = -1;
        for (int i = 0; i < accounts.size(); i++) {
            UserLoginEntity userLoginEntity = accounts.get(i);
            if (userLoginEntity.getUid() == uid) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            accounts.remove(index);
            notifyDataSetChanged();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public List<UserLoginEntity> getAccounts() {
        return accounts;
    }

    public boolean isAccountChanged() {
        return accountChanged;
    }

    public final void logout(final View view) {
        progressDialog.setMessage("正在退出当前账号");
        progressDialog.show();
        // The uid is read here, before AccountManager.logout runs, so the statistics are cleared
        // for the user who is leaving.
        AdStatisticsUtils.clearForUser(context, UserManager.getInstance().getUid());
        AccountManager.logout(true, new AccountManager.LogoutCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                // On success the dialog closes, the rows redraw, the IM session ends, a
                // LoginOutEvent goes out on the app bus, and the login screen opens.
                progressDialog.dismiss();
                accountChanged = true;
                notifyDataSetChanged();
                ImCore.INSTANCE.logout();
                MyApplication.getBus().post(new LoginOutEvent());
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("fill_account", false);
                intent.putExtra("check_login", false);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                // Posted through the given view so the toast runs on its UI thread. A null or
                // empty msg gets the fixed failure text, and any other msg is appended to it.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        String msgStr = "";
                        if (TextUtils.isEmpty(msg)) {
                            msgStr = "退出登录失败...";
                        } else {
                            msgStr = "退出登录失败," + msg;
                        }
                        Toast.makeText(context, msgStr, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * The old list is emptied, and then the caller's list object itself is kept without a copy, so
     * removeAccountByUid and selectAccountByUid later edit that same list.
     */
    public void setAccounts(List<UserLoginEntity> accounts) {
        this.accounts.clear();
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    public void selectAccountByUid(int uid) {
        // 选择当前账号：账号已在列表中则替换，不在则添加到列表开头
        UserLoginEntity userLoginEntity = DaoSessionManager.getInstance().getUserLoginQueryBuilder()
                .where(UserLoginEntityDao.Properties.Uid.eq(uid))
                .unique();
        // If no stored login row exists for this uid, the list and the selection stay unchanged.
        if (userLoginEntity == null) return;
        boolean isInList = false;
        // Example: a uid found at index 2 is replaced in place and selectedPosition becomes 3. An
        // unlisted uid goes to index 0 with selectedPosition 1, which moves every other account
        // down one row.
        for (int i = 0; i < accounts.size(); i++) {
            UserLoginEntity loginEntity = accounts.get(i);
            if (loginEntity.getUid() == uid) {
                accounts.set(i, userLoginEntity); // 替换旧的数据
                selectedPosition = 1 + i; //更新position
                isInList = true;
                notifyDataSetChanged();
                break;
            }
        }
        if (!isInList) {
            accounts.add(0, userLoginEntity);// 添加到位置0
            selectedPosition = 1;
            notifyDataSetChanged();
        }
    }
}

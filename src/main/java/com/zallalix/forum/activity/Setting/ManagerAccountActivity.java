/*
 * Shows the saved login accounts, lets the user switch accounts or remove them by swiping, and
 * restarts the main tab screen when the active account changes. init binds the views, registers
 * for bus events, fills the adapter through loadAccounts and only then attaches it in initView, so
 * loadAccounts must run first. Bus events refresh the list, mark the newly logged-in account or
 * drop a removed uid. Tapping delete on a swiped row either removes a stored account or, for the
 * selected one, logs out through AccountManager and then restarts MainTabActivity.
 */
package com.zallalix.forum.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Setting.adapter.AccountManagerAdapter;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.utilslibrary.DensityUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;


import java.util.List;

import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import app.dialog.ProgressDialogFactory;
import app.entity.IntValueBox;

import user.UserManager;

import database.DaoSessionManager;

public class ManagerAccountActivity extends BaseActivity implements SwipeMenuItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Only rows of view type 1 get a right-side delete item 70dp wide; rows of other view types
     * have no swipe menu.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            if (viewType == 1) {
                int width = DensityUtils.dp2px(mContext, 70.0F);
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
                deleteItem.setText("删除");
                deleteItem.setTextColor(Color.WHITE);
                deleteItem.setTextSize(16);
                deleteItem.setWidth(width);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };
    public LinearLayoutManager linearLayoutManager;
    public AccountManagerAdapter accountAdapter;
    public ProgressDialog progressDialog;


    private void initView() {
        recyclerView.setAdapter(accountAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(this);
        progressDialog = ProgressDialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在退出登录");
    }


    /**
     * Makes sure the account in use appears in the list: if the current uid is not stored yet, the
     * current user data is saved and the list is read again.
     */
    private void loadAccounts() {
        accountAdapter = new AccountManagerAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        List<UserLoginEntity> accounts = AccountManager.getLoginAccounts();
        if (AccountManager.findAccount(UserManager.getInstance().getUid()) == null) {
            if (UserManager.getInstance().getUserDataEntity() != null) {
                AccountManager.saveAccount(UserManager.getInstance().getUserDataEntity());
            }
            accounts = AccountManager.getLoginAccounts();
        }
        accountAdapter.setAccounts(accounts);
    }


    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_account);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Pairs with unregister in onDestroy so the bus stops delivering events to this activity
        // once it is destroyed.
        MyApplication.getBus().register(this);
        loadAccounts();
        initView();
    }

    @Override
    public void onBackPressed() {
        // When the active account changed, MainTabActivity is brought back with the restart extra
        // before this screen closes; otherwise the screen just closes.
        if (accountAdapter != null && accountAdapter.isAccountChanged()) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(UpdateUserInfoEvent event) {
        List<UserLoginEntity> accounts = AccountManager.getLoginAccounts();
        accountAdapter.setAccounts(accounts);
    }

    /**
     * Marks the logged-in uid as selected in the list and announces the change through
     * AccountManager.
     */
    public void onEventMainThread(LoginEvent event) {
        int uid = event.getUid();
        accountAdapter.selectAccountByUid(uid);
        AccountManager.notifyAccountChanged();
    }

    @Override
    public void onItemClick(SwipeMenuBridge bridge, int adapterPosition, int position, int direction) {
        bridge.closeMenu(); // 关闭

        // Position 0 is the only menu item, the delete button added in swipeMenuCreator.
        if (position == 0) {
            // The adapter position is lowered by one before it indexes getAccounts(), while the
            // selected position is compared with the original value. Example: a tap on adapter
            // position 3 checks selection 3 and uses account index 2.
            adapterPosition--;
            if (accountAdapter.getSelectedPosition() == adapterPosition+1) {
                logout(adapterPosition);
            } else {
                // An account that is not selected is removed from the stored entries and from the
                // list without a logout call.
                DaoSessionManager.getInstance().deleteLoginEntity(accountAdapter.getAccounts().get(adapterPosition));
                accountAdapter.getAccounts().remove(adapterPosition);
                accountAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Logs out through AccountManager: onStart shows the spinner built in initView. On success,
     * the local user info, the web cookies and this account's stored entry are cleared before
     * MainTabActivity restarts. On failure, the spinner is dismissed, a toast is shown and the
     * list stays as it was.
     */
    public final void logout(final int position) {
        AccountManager.logout(true, new AccountManager.LogoutCallback() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess() {
                BaseSettingUtils.getInstance().clearUserInfo();
                SystemCookieUtil.removeCookie();
                DaoSessionManager.getInstance().deleteLoginEntity(accountAdapter.getAccounts().get(position));
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                startActivity(intent);
            }

            @Override
            public void onFailure(String errMsg) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Removes from the list the account whose uid arrives boxed in the event.
     */
    public void onEventMainThread(IntValueBox intValueBox) {
        int uid = intValueBox.getValue();
        accountAdapter.removeAccountByUid(uid);
    }
}

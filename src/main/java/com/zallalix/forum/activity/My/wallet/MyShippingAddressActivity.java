/*
 * Shows the user's shipping addresses from the account API in a swipe-menu list, where each row's
 * right menu offers edit and delete. init builds the list and reads the optional "from_js", "tag"
 * and "functionName" extras, then passes them to the adapter before loading data. The add, edit
 * and manage screens all start with request code 100, and a result code of 101 or 102 reloads the
 * whole list through getData. Leaving through back or finish(View) posts an AddressCancelEvent on
 * the app bus with tag, functionName and whether the list is empty.
 */
package com.zallalix.forum.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.activity.My.adapter.MyShippingAddressAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.reward.AddressCancelEvent;
import com.cyrofen.base.entity.wallet.MyShippingAddressEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.DensityUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import callback.ApiCallback;

import java.util.List;

import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import retrofit2.Call;

import api.AccountApi;

import app.dialog.ProgressDialogFactory;

public class MyShippingAddressActivity extends BaseActivity {

    public Toolbar toolbar;
    public SwipeMenuRecyclerView recyclerView;
    public RelativeLayout manageLayout;
    public MyShippingAddressAdapter adapter;

    /**
     * Null until the first empty state; it then also marks that the stub has been inflated, so
     * later calls only make it visible again.
     */
    public ViewStub emptyStub;

    public LinearLayout emptyLayout;
    public Button addButton;

    public Custom2btnDialog deleteDialog;

    public ProgressDialog progressDialog;

    /**
     * Stays false when the screen is opened without the extra, or when reading the extras throws.
     */
    public boolean fromJs = false;
    public String tag;
    public String functionName;

    public boolean flag = false;
    @Override
    public void setAppTheme() {
    }

    /**
     * The order matters: setContentView must run before initViews can find views, and the adapter
     * must exist before it gets the selection parameters and the first data load.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_shipping_address);
        setSlideBack();
        initViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        adapter = new MyShippingAddressAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        try {
            fromJs = getIntent().getBooleanExtra("from_js", false);
            tag = getIntent().getStringExtra("tag");
            functionName = getIntent().getStringExtra("functionName");
        } catch (Exception e) {
            fromJs = false;
        }
        // The adapter receives the caller's tag and function name here, before any rows exist.
        adapter.setSelectionParams(fromJs, tag, functionName);
        getData();
        bindManageClick();
    }

    private void initViews() {
        toolbar = findViewById(R.id.tool_bar);
        recyclerView = findViewById(R.id.recyclerView);
        manageLayout = findViewById(R.id.rl_manage);
    }

    /**
     * Adds two right-side items, each 65dp wide and full row height. The order they are added in
     * sets menuPosition: 0 is edit and 1 is delete, which swipeMenuItemClickListener relies on.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = DensityUtils.dp2px(mContext, 65.0F);
            SwipeMenuItem editItem = new SwipeMenuItem(mContext);
            editItem.setBackground(new ColorDrawable(Color.parseColor("#ff8e33")));
            editItem.setText("编辑");
            editItem.setTextColor(Color.WHITE);
            editItem.setTextSize(16);
            editItem.setWidth(width);
            editItem.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(editItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setBackground(new ColorDrawable(Color.parseColor("#ff3b30")));
            deleteItem.setText("删除");
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setTextSize(16);
            deleteItem.setWidth(width);
            deleteItem.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Closes the swiped menu first so the row slides back before the editor or the dialog appears.
     */
    public com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener swipeMenuItemClickListener = new com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int position, int menuPosition, int direction) {
            menuBridge.closeMenu();
            if (menuPosition == 0) { // 点击编辑
                startAddressEditor(true, position);
            } else if (menuPosition == 1) { // 点击删除
                // One dialog is created lazily and reused for every delete. Both button listeners
                // are set again on each use, so confirm always deletes the row swiped most
                // recently.
                if (deleteDialog == null) {
                    deleteDialog = new Custom2btnDialog(mContext);
                }
                deleteDialog.showInfo(getString(R.string.address_delete_notes), "确定", "取消");
                deleteDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                        // The dialog is dismissed before the request starts, and deleteAddress
                        // shows its own progress dialog.
                        deleteAddress(position);
                    }
                });
                deleteDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
            }
        }
    };

    /**
     * The first call inflates the stub. Later calls set the stub visible again, which on an
     * inflated ViewStub applies to the inflated layout. The add button and empty layout are looked
     * up once, after inflation.
     */
    private void showEmptyView() {
        if (emptyStub == null) {
            emptyStub = findViewById(R.id.vs_empty_address);
            emptyStub.inflate();
        } else {
            emptyStub.setVisibility(View.VISIBLE);
        }
        if (addButton == null) {
            addButton = findViewById(R.id.btn_add);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Add mode never reads the list, so the position argument is not used here.
                    startAddressEditor(false, 0);
                }
            });
        }
        if (emptyLayout == null) {
            emptyLayout = findViewById(R.id.ll_empty_address);
        }
    }

    /**
     * Shows the loading view and then requests the address list. A transport failure (onFail) and
     * a non-success ret (onOtherRet) both show the failed state, and tapping it calls getData
     * again, so retries repeat the whole request.
     */
    private void getData() {
        if(null != mLoadingView) {
            mLoadingView.showLoading(false);
        }
        ApiClient.getInstance().create(AccountApi.class).getAddressList().enqueue(new ApiCallback<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>> call, Throwable cause, int ret) {
                if(null != mLoadingView) {
                    mLoadingView.showFailed(false, ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>> t, int errorCode) {
                if(null != mLoadingView) {
                    mLoadingView.showFailed(false, t.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>> data) {
                if(null != mLoadingView) {
                    mLoadingView.dismissLoadingView();
                }
                // A non-empty list hides the empty layout, if it was ever created, and hands the
                // rows to the adapter. A null or empty list clears the adapter and shows the empty
                // view.
                if (data.getData() != null && data.getData().size() > 0) {
                    if (emptyLayout != null) {
                        emptyLayout.setVisibility(View.GONE);
                    }
                    adapter.addData(data.getData());
                } else if (data.getData() == null || data.getData().size() == 0) {
                    adapter.cleanData();
                    showEmptyView();
                }
            }
        });
    }

    // 删除指定位置的地址
    public final void deleteAddress(final int position) {
        int addressId = 0;
        if (adapter.getItem(position) != null) {
            addressId = adapter.getItem(position).getAid();
        }
        if(addressId==0) return;
        // The progress dialog is created once and reused. The helper shows it before it returns
        // the API, and onAfter dismisses it.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        ProgressDialogHelper.showDialogAndRequest(progressDialog, AccountApi.class)
                .deleteAddress(addressId)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable cause, int ret) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> t, int errorCode) {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        adapter.removeItem(position);
                        if(adapter.getItemCount()==0){
                            showEmptyView();
                        }
                        Toast.makeText(mContext ,"删除成功" , Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The manage screen uses the same request code 100, so a 101 or 102 result from it also
     * reloads the list.
     */
    private void bindManageClick() {
        manageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ManageShippingAddressActivity.class);
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * In edit mode the intent carries a flag and the row's entity. In add mode it carries no
     * extras. Either way the result comes back through onActivityResult.
     */
    public final void startAddressEditor(boolean isEdit, int position) {
        Intent intent = new Intent(mContext, AddShippingAddressActivity.class);
        if (isEdit) {
            intent.putExtra("type_address_edit", true);
            intent.putExtra("data_address_edit", adapter.getItem(position));
        }
        startActivityForResult(intent, 100);
    }

    /**
     * requestCode is not checked, so any child screen that returns 101 or 102 triggers a full
     * reload. Any other result code, including a plain cancel, leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 101 || resultCode == 102) {
            getData();
        }
    }

    /**
     * Builds the same event as onBackPressed: with 0 rows setNoneAddress is true, and with 3 rows
     * it is false.
     */
    public void finish(View view) {
        AddressCancelEvent event = new AddressCancelEvent(tag, functionName);

        if (adapter.getItemCount() == 0) {
            event.setNoneAddress(true);
        } else {
            event.setNoneAddress(false);
        }
        MyApplication.getBus().post(event);
        finish();
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter from the list before the activity's own teardown.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        AddressCancelEvent event = new AddressCancelEvent(tag, functionName);
        if (adapter.getItemCount() == 0) {
            event.setNoneAddress(true);
        } else {
            event.setNoneAddress(false);
        }
        MyApplication.getBus().post(event);
        finish();
    }
}

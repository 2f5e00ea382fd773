/*
 * Lists the user's shipping addresses from the account API and shows an inflated empty state, with
 * its own add button, when the server returns none. Adding an address opens
 * AddShippingAddressActivity for a result, and certain result codes reload the list. Adapter
 * callbacks for a default change or a delete mark the data as changed. On a non-empty load the
 * rows go into the adapter at once, while a background thread computes a DiffUtil result that
 * ActivityHandler applies on the main thread before giving the adapter the current list. If
 * anything changed, leaving the screen sets result code 101 for the caller.
 */
package com.zallalix.forum.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.My.adapter.ManageShippingAddressAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.MyShippingAddressEntity;

import callback.ApiCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

import retrofit2.Call;

import api.AccountApi;

public class ManageShippingAddressActivity extends BaseActivity {

    /**
     * Message code that the diff thread uses to post a finished DiffResult to ActivityHandler.
     */
    public static final int REFRESH_WHAT = 1;
    public Toolbar toolbar;
    public Button addAddressButton;
    public RecyclerView recyclerView;
    public ViewStub emptyViewStub;
    public Button emptyAddButton;
    public LinearLayout emptyLayout;
    /**
     * The list from the latest successful load; the diff thread and the handler both read it, and
     * the handler skips applying a diff while it is null.
     */
    public List<MyShippingAddressEntity.MyShippingAddressData> addressList;
    public ManageShippingAddressAdapter adapter;
    /**
     * Created with the activity and nulled in onDestroy, which is how a diff thread that finishes
     * late learns not to post.
     */
    public ActivityHandler handler = new ActivityHandler(this);
    /**
     * Set by a reload after a returned result, a default change or a deletion; onBackPressed turns
     * it into result code 101.
     */
    public boolean dataChanged;

    @Override
    public void setAppTheme() {

    }

    /**
     * Goes through onBackPressed rather than finish, so the changed-data result is still set.
     */
    public void finish(View view) {
        onBackPressed();
    }

    /**
     * Order matters: views must be found before the toolbar insets are set, and initView must
     * create the adapter before bindListeners registers a listener on it; the first load starts
     * last.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manage_shipping_address);
        setSlideBack();
        findViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindListeners();
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these three result codes trigger a reload and mark the data changed; any other
        // code, including a cancel, leaves the list as it is.
        if (resultCode == 101 || resultCode == 102 || resultCode == 106) {
            getData();
            dataChanged = true;
        }
    }

    private void bindListeners() {
        addAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddAddress();
            }
        });
        adapter.setListener(new ManageShippingAddressAdapter.OnAddressChangedListener() {
            @Override
            public void onDefaultChanged() {
                dataChanged = true;
            }

            // A delete that leaves the adapter empty switches to the empty state here without a
            // reload.
            @Override
            public void onAddressDeleted() {
                if (adapter.getItemCount() == 0) {
                    showEmptyState();
                }
                dataChanged = true;
            }
        });
    }

    private void initView() {
        adapter = new ManageShippingAddressAdapter(this);
        // The RecyclerView's size does not depend on its content, so adapter changes skip a full
        // relayout.
        recyclerView.setHasFixedSize(true);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        addAddressButton = findViewById(R.id.btn_add_address);
        recyclerView = findViewById(R.id.recyclerView);
    }

    /**
     * Shows the loader, then fetches the list. A null data field only dismisses the loader and
     * leaves the screen as it was; an empty list clears the adapter and shows the empty state; a
     * non-empty list restores the normal view and fills the adapter.
     */
    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        ApiClient.getInstance().create(AccountApi.class).getAddressList().enqueue(new ApiCallback<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>>() {

            @Override
            public void onSuc(BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>> ret) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (ret.getData() != null) {
                    if (ret.getData().size() > 0) {
                        // emptyLayout is set only once showEmptyState has run, so on a first load
                        // it is null and nothing is hidden.
                        if (emptyLayout != null) {
                            emptyLayout.setVisibility(View.GONE);
                        }
                        // showEmptyState hides this button, so it is brought back when addresses
                        // return.
                        if (addAddressButton.getVisibility() != View.VISIBLE) {
                            addAddressButton.setVisibility(View.VISIBLE);
                        }
                        addressList = ret.getData();
                        // A copy, made here on the main thread, of the rows that addData below puts
                        // into the adapter, so the diff never reads the adapter's list while it
                        // changes.
                        final List<MyShippingAddressEntity.MyShippingAddressData> shownList = new ArrayList<>(ret.getData());
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The old list is that copy: the rows the adapter holds once
                                // addData below has run, so only what differs from them is
                                // dispatched.
                                final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new AddressDiffCallback(shownList, addressList), true);
                                // Read once into a local, because onDestroy may null the field on
                                // the main thread between the check and the post.
                                ActivityHandler currentHandler = handler;
                                // the handler is cleared in onDestroy
                                if (currentHandler == null) {
                                    return;
                                }
                                Message message = currentHandler.obtainMessage(REFRESH_WHAT);
                                message.obj = result;
                                message.sendToTarget();
                            }
                        }).start();
                        // The message from the diff thread is handled on this same main thread, so
                        // it cannot be processed before this call returns.
                        adapter.addData(ret.getData());
                    } else {
                        // Zero addresses: rows left from an earlier load are cleared before the
                        // empty state shows.
                        adapter.cleanData();
                        showEmptyState();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>> call, Throwable t, int httpCode) {
                // Both failure paths show the failed view with a retry that repeats the whole
                // load, loader included.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, httpCode);

                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>> ret, int second) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, ret.getRet());

                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }
        });

    }

    /**
     * With no change the result stays at its default, so the caller never sees result code 101.
     */
    @Override
    public void onBackPressed() {
        if (dataChanged) {
            setResult(101);
        }
        finish();
    }

    public final void startAddAddress() {
        Intent intent = new Intent(mContext, AddShippingAddressActivity.class);
        // onActivityResult checks only the result code, not this request code.
        startActivityForResult(intent, 100);
    }

    /**
     * A ViewStub can be inflated only once, so the first call looks it up and inflates it, and
     * later calls just make it visible again. The empty add button, its click listener and the
     * emptyLayout lookup are likewise done once and kept in fields. The toolbar's add button is
     * hidden while the empty view is up.
     */
    public final void showEmptyState() {
        if (emptyViewStub == null) {
            emptyViewStub = findViewById(R.id.vs_empty_address);
            emptyViewStub.inflate();
        } else {
            emptyViewStub.setVisibility(View.VISIBLE);
        }
        if (emptyAddButton == null) {
            emptyAddButton = findViewById(R.id.btn_add);
            emptyAddButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startAddAddress();
                }
            });
        }
        if (emptyLayout == null) {
            emptyLayout = findViewById(R.id.ll_empty_address);
        }
        addAddressButton.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter releases the RecyclerView's hold on it; nulling the handler stops
        // a diff thread that finishes later from posting.
        recyclerView.setAdapter(null);
        handler = null;
    }

    /**
     * Compares two address lists for DiffUtil. Rows are the same item when their aid matches.
     * Contents match when name, mobile, province, city, area, detail and the default flag are all
     * equal. A matched but changed row yields a Bundle of only the changed fields.
     */
    public class AddressDiffCallback extends DiffUtil.Callback {

        public List<MyShippingAddressEntity.MyShippingAddressData> oldList;
        public List<MyShippingAddressEntity.MyShippingAddressData> newList;

        public AddressDiffCallback(List<MyShippingAddressEntity.MyShippingAddressData> oldList, List<MyShippingAddressEntity.MyShippingAddressData> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty, so diffing against null reports every row of the other
            // list as inserted or removed.
            return oldList != null ? oldList.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newList != null ? newList.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).getAid() == newList.get(newItemPosition).getAid();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            MyShippingAddressEntity.MyShippingAddressData oldData = oldList.get(oldItemPosition);
            MyShippingAddressEntity.MyShippingAddressData item = newList.get(newItemPosition);
            if (!oldData.getName().equals(item.getName())) {
                return false;
            }
            if (!oldData.getMobile().equals(item.getMobile())) {
                return false;
            }
            if (!oldData.getProvince().equals(item.getProvince())) {
                return false;
            }
            if (!oldData.getCity().equals(item.getCity())) {
                return false;
            }
            if (!oldData.getArea().equals(item.getArea())) {
                return false;
            }
            if (!oldData.getDetail().equals(item.getDetail())) {
                return false;
            }
            if (oldData.getIs_default() != item.getIs_default()) {
                return false;
            }
            return true;
        }

        /**
         * Example: old and new rows differ only in mobile and in is_default going from 0 to 1; the
         * Bundle then holds the new mobile under "mobile" and 1 under "is_default", so the adapter
         * can rebind just those. If no field differs, it returns null instead of an empty Bundle.
         */
        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            MyShippingAddressEntity.MyShippingAddressData oldBean = oldList.get(oldItemPosition);
            MyShippingAddressEntity.MyShippingAddressData newBean = newList.get(newItemPosition);
            Bundle bundle = new Bundle();

            if (!oldBean.getName().equals(newBean.getName())) {
                bundle.putString("name", newBean.getName());
            }
            if (!oldBean.getMobile().equals(newBean.getMobile())) {
                bundle.putString("mobile", newBean.getMobile());
            }
            if (!oldBean.getProvince().equals(newBean.getProvince())) {
                bundle.putString("province", newBean.getProvince());
            }
            if (!oldBean.getCity().equals(newBean.getCity())) {
                bundle.putString("city", newBean.getCity());
            }
            if (!oldBean.getArea().equals(newBean.getArea())) {
                bundle.putString("area", newBean.getArea());
            }
            if (!oldBean.getDetail().equals(newBean.getDetail())) {
                bundle.putString("detail", newBean.getDetail());
            }

            if (oldBean.getIs_default() != newBean.getIs_default()) {
                bundle.putInt("is_default", newBean.getIs_default());
            }
            if (bundle.size() == 0) {
                return null;
            }
            return bundle;
        }
    }

    /**
     * Created by a field initialiser while the activity is constructed on the main thread, so it
     * handles messages there; it reaches the activity through a WeakReference.
     */
    public class ActivityHandler extends Handler {
        public WeakReference<ManageShippingAddressActivity> activityRef;

        public ActivityHandler(ManageShippingAddressActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ManageShippingAddressActivity activity = activityRef.get();
            // Once the activity is gone or finishing, queued messages are dropped instead of
            // touching the adapter.
            if (activity == null || activity.isFinishing()) {
                removeCallbacksAndMessages(null);
                return;
            }

            if (msg.what == REFRESH_WHAT) {
                if (activity.addressList != null) {
                    final DiffUtil.DiffResult result = (DiffUtil.DiffResult) msg.obj;
                    // The diff is dispatched first, then the adapter gets the list; addressList is
                    // read when the message is handled, so it is the list from the latest load at
                    // that moment.
                    result.dispatchUpdatesTo(activity.adapter);
                    activity.adapter.setAddressList(activity.addressList);
                }
            }
        }
    }
}

/*
 * Shows a user's mixed feed in a vlayout RecyclerView, loading pages from UserProfileApi in one of
 * three request styles picked by the type argument. loadData reads uid and type, calls init to
 * build the VirtualLayoutManager and BlendDelegateAdapter, sends the first request and attaches
 * the load-more listener. Every response goes through the shared responseCallback, which replaces
 * or appends adapter data and stores the paging state for the next call. TYPE_FEED pages by
 * lastYear, lastSideId and lastPostId, TYPE_CURSOR by cursor, and TYPE_MORE has a single page. Bus
 * events update like states, remove an item, or reset paging and reload.
 */
package com.zallalix.forum.fragment.person;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.adapter.BlendDelegateAdapter;
import com.cyrofen.base.base.fragment.BaseScrollFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.DongtaiItemEvent;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.event.pai.PaiPostLikeEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import retrofit2.Call;

import api.UserProfileApi;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

public class BlendFragment extends BaseScrollFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    public VirtualLayoutManager layoutManager;
    public BlendDelegateAdapter adapter;
    public boolean loading = false;
    /**
     * TYPE_FEED paging keys: all three zero with an empty lastYear marks the first page. onSuc
     * copies new values from the response's ext.
     */
    public int lastPostId, lastSideId, userId, listType;
    public String lastYear;
    /**
     * TYPE_CURSOR paging token: "0" means the first page, and each success replaces it with the
     * response's cursors.
     */
    public String cursor = "0";
    public static final String ARG_UID = "uid";
    public static final String ARG_TYPE = "type";
    /**
     * Values of the type argument; requestFeed sends any other value the same request as
     * TYPE_FEED.
     */
    public static final int TYPE_FEED = 1;
    public static final int TYPE_MORE = 4;
    public static final int TYPE_CURSOR = 5;



    @Override
    public void onVisible() {
    }

    @Override
    public void onReload() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blend;
    }

    @Override
    public void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Each call builds a new layout manager and adapter and resets the feed paging keys;
        // cursor is not reset here.
        layoutManager = new VirtualLayoutManager(mContext);
        adapter = new BlendDelegateAdapter(mContext, mRecyclerView.getRecycledViewPool(), layoutManager, 0);
        // no change animation when items are updated
        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The divider receives the adapter's sub-adapter list, so it is created after the adapter.
        mRecyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        lastYear = "";
        lastPostId = 0;
        lastSideId = 0;
    }

    @Override
    public void onModuleChanged(com.cyrofen.skinlibrary.bean.config.Module module) {
    }

    @Override
    public void loadData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // Arguments are read before init and requestFeed because the request uses userId and
        // listType.
        if (getArguments() != null) {
            userId = getArguments().getInt(ARG_UID, 0);
            listType = getArguments().getInt(ARG_TYPE, 0);
        }
        init();
        requestFeed();
        // Runs after the request is enqueued; the response is delivered later, so the adapter has
        // the id before onSuc uses it.
        adapter.setUserId(userId);
        addLoadMoreListener();
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        prepare();
        super.onActivityCreated(savedInstanceState);
    }

    public void onEvent(PaiNewLikeEvent event) {
        // Updates the like state of the item with this side id when a like changes elsewhere.
        adapter.updateLikeState(event.getSideId(), event.isLike());
    }

    public void onEvent(PaiPostLikeEvent event) {
        // The fid string is parsed as the id, so a non-numeric fid throws NumberFormatException.
        adapter.updateLikeState(Integer.parseInt(event.getFid()), event.isLike());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Shared by every request, whatever the type. onAfter clears loading whatever the outcome,
     * which reopens load-more.
     */
    public ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>> responseCallback = new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
        @Override
        public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable error, int errorCode) {
            try {
                // The failed view's click repeats requestFeed with the paging state unchanged, so
                // the retry asks for the same page. Exceptions from the loading view are
                // swallowed.
                mLoadingView.showFailed(errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestFeed();
                    }
                });
            } catch (Exception e) {

            }

        }

        @Override
        public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> bean, int ret) {
            try {
                // A non-zero ret is shown as a failure code with the same retry as onFail.
                mLoadingView.showFailed(ret);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestFeed();
                    }
                });
            } catch (Exception e) {

            }
        }

        @Override
        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> bean) {
            // Null data shows the no-data view and leaves the paging fields as they were.
            if (bean.getData() != null) {
                adapter.setAllowTop(bean.getData().getAllow_top());
                // The footer starts as FOOTER_MORE and is then narrowed by the type-specific
                // branches below.
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                if (listType == TYPE_FEED) {
                    // With no paging key set yet, the data is replaced. Later pages pass the bean
                    // to setFootState and append.
                    if (StringUtils.isEmpty(lastYear) && lastSideId == 0 && lastPostId == 0) {
                        adapter.setData(bean.getData());
                    } else {
                        //non 1st page
                        adapter.setFootState(bean);
                        adapter.addData(bean.getData());
                    }
                } else if (listType == TYPE_CURSOR) {
                    if (cursor.equals("0")) {
                        adapter.setData(bean.getData());
                    } else {
                        //non 1st page
                        adapter.setFootState(bean);
                        adapter.addData(bean.getData());
                    }
                } else if (listType == TYPE_MORE) {
                    // TYPE_MORE has one page: the data is replaced and the footer set to
                    // FOOTER_EMPTY.
                    adapter.setData(bean.getData());
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_EMPTY);
                }

                // TYPE_FEED takes its next keys from ext. If all keys are zero or empty and there
                // is no text, the footer becomes FOOTER_EMPTY. Non-empty text becomes the footer
                // text with FOOTER_NO_MORE, and keys without text keep FOOTER_MORE. Example: post
                // id 0, side id 0, empty year and text "x" give FOOTER_NO_MORE showing "x".
                if (bean.getData().getExt() != null && listType == TYPE_FEED) {
                    lastPostId = bean.getData().getExt().getLast_post_id();
                    lastSideId = bean.getData().getExt().getLast_side_id();
                    lastYear = bean.getData().getExt().getLast_year();
                    String text = bean.getData().getExt().getText();
                    if (lastPostId == 0 && lastSideId == 0 && StringUtils.isEmpty(lastYear) && StringUtils.isEmpty(text)) {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_EMPTY);
                    } else if (!StringUtils.isEmpty(text)) {
                        adapter.setFootEmptyText(text);
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    }
                }
                if (listType == TYPE_CURSOR) {
                    // Kept for the next TYPE_CURSOR request, which sends it unchanged.
                    cursor = bean.getData().getCursors();
                }

                mLoadingView.dismissLoadingView();
            } else {
                mLoadingView.showNoData();
            }
        }

        @Override
        public void onAfter() {
            loading = false;
        }

    };

    private void requestFeed() {
        // Set before enqueueing so the scroll listener cannot start a parallel request. Each
        // branch ends in the same responseCallback.
        loading = true;
        Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
        switch (listType) {
            case TYPE_FEED:
                call = ApiClient.getInstance().create(UserProfileApi.class).getUserList(userId, lastYear, lastSideId, lastPostId);
                break;
            case TYPE_MORE:
                call = ApiClient.getInstance().create(UserProfileApi.class).getProfile(userId);
                break;
            case TYPE_CURSOR:
                call = ApiClient.getInstance().create(UserProfileApi.class).getUserInfoes(cursor, userId);
                break;
            default:
                call = ApiClient.getInstance().create(UserProfileApi.class).getUserList(userId, lastYear, lastSideId, lastPostId);
                break;

        }
        call.enqueue(responseCallback);
    }

    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment userDynamicFragment = new BlendFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_UID, uid);
        args.putInt(ARG_TYPE, type);
        userDynamicFragment.setArguments(args);
        return userDynamicFragment;
    }

    private void addLoadMoreListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops with the last adapter position visible and the
                // adapter allows more. Example: 12 items and a last visible index of 11 give 11 +
                // 1 == 12, so it proceeds.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                        && adapter.canLoadMore()) {
                    if (!loading) {
                        loading = true;
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                        if (listType == TYPE_FEED) {
                            // For TYPE_FEED, zero post and side ids mean the last response
                            // returned no next keys, so no request is sent and the footer becomes
                            // FOOTER_NO_MORE.
                            if (lastPostId == 0 && lastSideId == 0) {
                                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                            } else {
                                requestFeed();
                            }
                        } else {
                            requestFeed();
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void onEvent(DongtaiItemEvent event) {
        if(event==null)return;
        // Type 1 resets every paging key and the cursor, then reloads. Type 2 removes the item
        // whose tid is parsed as an int, and any other type is ignored.
        if (event.getType() == 1) {
            lastYear = null;
            lastSideId = 0;
            lastPostId = 0;
            cursor = "0";
            requestFeed();
        } else if (event.getType() == 2) {
            adapter.removeDongTaiByTid(Integer.parseInt(event.getTid()));
        }
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

}

/*
 * Lists hot users for one tab in a pull-to-refresh recycler, and loads only when the lazy base
 * fragment calls lazyLoad, since init is empty. lazyLoad registers with the application bus,
 * builds the recycler, reads the tab_id set by newInstance and requests the first page. The
 * recycler's refresh/load-more callback and scrollToTopAndRefresh both lead back to loadList. Page
 * tracking lives in the recycler view (getmPage, resetPage), and the request callback hands
 * results and failures back to it.
 */
package com.zallalix.forum.fragment.pai;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.pai.adapter.Pai24hActiveAdapter;
import com.zallalix.forum.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.zallalix.forum.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import retrofit2.Call;

import app.entity.DisplayOptions;

public class PaiActiveFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    public PaiActiveDeletgateAdapter delegateAdapter;
    public Pai24hActiveAdapter activeAdapter;
    /**
     * Tab sent with each request; it stays 0 until lazyLoad reads tab_id.
     */
    public int tabId = 0;

    public static Pai24hActiveAdapter getActiveAdapter(PaiActiveFragment fragment) {
        return fragment.activeAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    public void lazyLoad() {
        //注册
        MyApplication.getBus().register(this);
        initRecycler();
        // getArguments must be non-null here; newInstance supplies a bundle containing tab_id.
        tabId = getArguments().getInt("tab_id");
        mLoadingView.showLoading(false);
        loadList();
    }

    @Override
    public void init() {

    }

    private void initRecycler() {
        // When an animator exists, its change duration is set to zero, so changed items are not
        // animated.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        delegateAdapter = new PaiActiveDeletgateAdapter(getActivity(),
                recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), 0);
        recyclerView.initAdapter(delegateAdapter);
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int currentPage) {
                refreshList(PaiActiveFragment.this);
            }
        });
        recyclerView.setLoadingView(mLoadingView);
    }

    public static void refreshList(PaiActiveFragment fragment) {
        fragment.loadList();
    }

    private void loadList() {
        // The recycler's current page and tabId are read when the call is built, and onAfter stops
        // the refresh indicator.
        ApiClient.getInstance()
                .create(PaiService.class)
                .getHotUserList(recyclerView.getmPage(), tabId)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        mLoadingView.dismissLoadingView();
                        recyclerView.onLoadSuccess(data);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                        recyclerView.onLoadFailed(ret);
                    }

                    @Override
                    public void onAfter() {
                        recyclerView.finishRefresh();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                        // Unlike onFail, this path also dismisses the loading view before
                        // reporting the ret.
                        mLoadingView.dismissLoadingView();
                        recyclerView.onLoadFailed(ret);
                    }
                });

    }

    public static PaiActiveFragment newInstance(int tabId) {
        PaiActiveFragment fragment = new PaiActiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册
        MyApplication.getBus().unregister(this);
    }

    /**
     * Only options from the 24-hour active list update the follow state. activeAdapter is never assigned here, so it
     * has to be set elsewhere first.
     */
    public void onEventMainThread(DisplayOptions displayOptions) {
        LogUtils.e("onEventMainThread", "24 active: " + displayOptions.isFromTwentyFourActive());
        if (displayOptions.isFromTwentyFourActive()) {
            activeAdapter.setFollowState(displayOptions.getPosition(), displayOptions.getModeIndex());
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            // Far down the list, it first jumps to position 20 so that the smooth scroll covers at
            // most 20 items: from item 150 it jumps to 20 and then animates to 0.
            if (recyclerView.getmLayoutManager().findFirstVisibleItemPosition() > 20) {
                recyclerView.getRecycleView().scrollToPosition(20);
            }
            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // After a one-second delay, the footer is set to state 5 when an active adapter
            // exists, the recycler's page is reset and the list reloads from the start.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Pai24hActiveAdapter adapter = getActiveAdapter(PaiActiveFragment.this);
                    if (adapter != null) {
                        adapter.setFooterState(5);
                    }
                    recyclerView.resetPage();
                    refreshList(PaiActiveFragment.this);
                }
            }, 1000);
        }
    }
}

/*
 * Shows the threads the user has replied to as a paged feed. init sets up pull-to-refresh, the
 * list, a scroll-to-end pager and loading-view retries, then calls loadReplies for the first page.
 * A first-page response replaces the list and later ones are appended. The loading flag stops the
 * scroll listener from requesting another page until onAfter clears it. Unlike
 * MyPublishForumListFragment, there is no month filter, login check or bus event here.
 */
package com.zallalix.forum.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;

import callback.ApiCallback;

import retrofit2.Call;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

public class MyReplyForumListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    /**
     * Set by loadReplies and the scroll listener and cleared in onAfter; only the scroll listener
     * reads it.
     */
    public boolean loading = false; //是否正在加载更多
    public int page = 1; // 首页为第一页
    /**
     * FIRST_PAGE is compared only when deciding whether to replace the list; the other checks use
     * a literal 1 with the same value.
     */
    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_reply_forum_list;
    }

    @Override
    public void init() {
        ButterKnife.bind(getActivity());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no filter to clear, a refresh only rewinds to page 1.
                page = 1;
                loadReplies();
            }
        });
        layoutManager = new VirtualLayoutManager(mContext);
        // Detached children return to the recycled pool that the adapter shares.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // A zero change duration makes updated items redraw at once instead of animating.
        if (itemAnimator != null)
            recyclerView.getItemAnimator().setChangeDuration(0);
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        // 处理嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 处理上拉加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // Example: with 15 items, a last visible position of 14 at rest triggers the
                    // next page, provided adapter.canLoadMore allows it.
                    if (lastPosition + 1 == adapter.getItemCount() && adapter.canLoadMore()) {
                        if (!loading) {
                            // Raised before page++ so repeated idle events cannot skip a page
                            // while a request is pending.
                            loading = true;
                            // load more
                            page++;
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                            loadReplies();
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
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                loadReplies();
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                loadReplies();
            }
        });
        mLoadingView.showLoading(false);
        // Unlike the published list, the first load runs without checking sign-in.
        loadReplies();
    }

    /**
     * 请求我回复的帖子
     */
    public void loadReplies() {
        loading = true;
        // The month argument is fixed at 0, so this feed is never filtered by month.
        ApiClient.getInstance().create(UserService.class).publishforum(1, page, 0)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        try {
                            if (response.getRet() == 0) {
                                // Dismissed only while still showing, which is the case on the
                                // first load or after a retry.
                                if (mLoadingView.isShowing()) {
                                    mLoadingView.dismissLoadingView();
                                }
                                // A non-empty top, head or feed list sets the more footer, and all
                                // three empty sets no-more. No empty placeholder is shown here.
                                if ((response.getData().getTop() != null && response.getData().getTop().size() > 0)
                                        || (response.getData().getHead() != null && response.getData().getHead().size() > 0)
                                        || (response.getData().getFeed() != null && response.getData().getFeed().size() > 0)) {
                                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                                } else {
                                    // If it returns no data, no more data
                                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                                }
                                // Page 1 clears the previous items so a refresh replaces them
                                // instead of duplicating them.
                                if (page == FIRST_PAGE) {
                                    adapter.cleanDataWithNotify();
                                    adapter.addData(response.getData());
                                } else adapter.addData(response.getData());
                            } else {
                                // 数据加载失败
                                adapter.setFooterState(3);
                                // A non-zero ret on page 1 shows the failure view with that code;
                                // on later pages only the footer changes.
                                if (page == 1) {
                                    mLoadingView.showRetFailed(false, response.getRet());
                                } else {
                                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int err_code) {
                        // 加载失败
                        try {
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                            // Only a first-page failure replaces the view with the failure state;
                            // later pages only mark the footer as failed.
                            if (page == 1) {
                                mLoadingView.showFailed(err_code);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onAfter() {
                        try {
                            // 取消刷新
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                // Ends the swipe spinner; the null check skips this when the field
                                // is unset.
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // 重置加载状态
                            loading = false;
                        } catch (Exception e) {

                        }
                    }
                });
    }
}

/*
 * Shows the signed-in user's own posted threads as a paged feed that can be filtered by month.
 * init wires a month picker, pull-to-refresh, a scroll-to-end pager and loading-view retries, and
 * every path leads into loadPublishedForums, with page and selectedMonthMillis as the shared
 * request state. A response replaces the list on page 1 and is appended on later pages. The
 * loading flag stops the scroll listener from asking for another page while one is in flight.
 * Login, logout and draft-publish events arrive over the application bus, which init registers
 * with and onDestroy leaves.
 */
package com.zallalix.forum.activity.My.myforums;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.dialog.YearMonthDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import callback.ApiCallback;

import event.DraftPublishEvent;

import java.text.SimpleDateFormat;

import retrofit2.Call;

import app.util.date.DateUtils;

import user.UserManager;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

public class MyPublishForumListFragment extends BaseFragment {
    @BindView(R.id.tv_date_select_tie)
    TextView tvDate;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set by loadPublishedForums and the scroll listener and cleared in onAfter; only the scroll
     * listener reads it.
     */
    public boolean loading = false; //是否正在加载更多
    /**
     * Page index sent with the next request; 1 means the result replaces the list rather than
     * being appended.
     */
    public int page = 1; // 首页为第一页
    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Month filter sent to the server. 0 is the unfiltered state used at start and after
     * pull-to-refresh, and only in that state can the empty placeholder appear. The picker sets it
     * to the parsed month divided by 1000.
     */
    public long selectedMonthMillis;
    public YearMonthDialog yearMonthDialog;
    /**
     * Read in init to enable pull-to-refresh, on every scroll, and when an empty first page
     * decides whether the publish button shows. Call setAllowRefresh before init for the first of
     * these to take effect.
     */
    public boolean allowRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_forum_list;
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
        // The label shows the current year/month while selectedMonthMillis is still 0, so the
        // first load is unfiltered.
        tvDate.setText(DateUtils.getCurrentYear() + "/" + DateUtils.getCurrentMonth());
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on the first tap and reused after that, opening at the
                // last chosen month.
                if (yearMonthDialog == null)
                    yearMonthDialog = new YearMonthDialog(getActivity());
                yearMonthDialog.showWithDate(selectedMonthMillis, true, new YearMonthDialog.ClickSureListener() {
                    @Override
                    public void getSelectDate(String selectDate) {
                        if (TextUtils.isEmpty(selectDate)) {
                            return;
                        }
                        // Drops everything after the last '-', so a year-month-day value is shown
                        // as year/month.
                        String showDate = selectDate.substring(0, selectDate.lastIndexOf("-"));
                        tvDate.setText("" + showDate.replace("-", "/"));
                        selectedMonthMillis = DateUtils.parseToMillis(selectDate, new SimpleDateFormat("yyyy-MM")) / 1000;
                        // Reset to page 1 so the filtered result replaces the current list instead
                        // of being appended.
                        page = 1;
                        loadPublishedForums();
                    }
                });
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh drops any month filter and resets the label before reloading
                // from page 1.
                selectedMonthMillis = 0;
                tvDate.setText(DateUtils.getCurrentYear() + "/" + DateUtils.getCurrentMonth());
                page = 1;
                loadPublishedForums();
            }
        });
        layoutManager = new VirtualLayoutManager(mContext);
        // Detached children go back to the recycled pool that the adapter below shares.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // A zero change duration makes updated items redraw at once instead of animating.
        if (itemAnimator != null)
            recyclerView.getItemAnimator().setChangeDuration(0);
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        // The divider is built from the adapter's child adapters, so the adapter must exist before
        // the decoration is added.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 处理上拉加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 20 items, the next page is requested only when the last
                    // visible position at rest is 19 and adapter.canLoadMore agrees.
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    if (lastPosition + 1 == adapter.getItemCount() && adapter.canLoadMore()) {
                        if (!loading) {
                            // loading is raised before page++ so a second idle event that arrives
                            // before the response cannot advance page twice.
                            loading = true;
                            // load more
                            page++;
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                            loadPublishedForums();
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 仅在列表滚动到顶部时允许下拉刷新
                if (allowRefresh) {
                    // canScrollVertically(-1) is false only at the top, so pull-to-refresh is
                    // enabled there and disabled once the list has scrolled down.
                    swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Both retry buttons reload the current page. loadOrShowLogin later replaces the
        // empty-click handler when no user is signed in.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                loadPublishedForums();
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                loadPublishedForums();
            }
        });
        mLoadingView.showLoading(false);
        swipeRefreshLayout.setEnabled(allowRefresh);
        // Fetches only for a signed-in user; otherwise the loading view switches to the sign-in
        // prompt.
        loadOrShowLogin();
    }

    /**
     * Only resets to page 1 and reloads; the list is not scrolled here.
     */
    @Override
    public void scrollToTopAndRefresh() {
        page = 1;
        loadPublishedForums();
    }

    /**
     * Bus handlers: a sign-in or a published draft reloads from page 1, while a sign-out goes
     * through loadOrShowLogin to show the sign-in prompt.
     */
    public void onEvent(LoginEvent event) {
        page = 1;
        loadPublishedForums();
    }

    public void onEvent(LoginOutEvent event) {
        loadOrShowLogin();
    }

    public void onEvent(DraftPublishEvent event) {
        page = 1;
        loadPublishedForums();
    }

    /**
     * 加载或显示需要登录的状态
     */
    public void loadOrShowLogin() {
        // A signed-in user gets page 1. When no user is signed in, the empty view's click handler
        // set in init is replaced with one that opens the login page.
        if (UserManager.getInstance().isLogin()) {
            page = 1;
            loadPublishedForums();
        } else {
            mLoadingView.showEmptyWithImage(ConfigHelper.getGoLoginDrawable(mContext),
                    getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationUtils.openLoginPage(mContext);
                }
            });
        }
    }

    /**
     * 请求我发布的帖子
     */
    public void loadPublishedForums() {
        // Set here as well, so loads started by refresh, retry or events also hold off the scroll
        // listener until onAfter clears the flag.
        loading = true;
        // The first argument is 0 here and 1 in the reply list; the other two are page and the
        // month filter.
        ApiClient.getInstance().create(UserService.class).publishforum(0, page, selectedMonthMillis)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        try {
                            if (response.getRet() == 0) {
                                mLoadingView.dismissLoadingView();
                                // Any non-empty top, head or feed list counts as data; the footer
                                // is set to no-more only when all three are null or empty.
                                if ((response.getData().getTop() != null && response.getData().getTop().size() > 0)
                                        || (response.getData().getHead() != null && response.getData().getHead().size() > 0)
                                        || (response.getData().getFeed() != null && response.getData().getFeed().size() > 0)) {
                                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                                } else {
                                    // If it returns no data, no more data
                                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                                    // The empty placeholder takes over the view only on an
                                    // unfiltered first page; an empty filtered month or a later
                                    // page just shows the no-more footer.
                                    if (page == 1 && selectedMonthMillis == 0) {
                                        mLoadingView.showEmpty("空空如也~还没发过贴哦~", false);
                                        if (allowRefresh) {
                                            mLoadingView.showGotoPublish();
                                            mLoadingView.getBtn_goto_publish()
                                                    .setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            UrlRouter.publishWithBindCheck(mContext, 0);
                                                        }
                                                    });
                                        }
                                    }
                                }
                                // Page 1 clears the old items before adding, so a refresh or a new
                                // filter replaces the list; later pages append. Empty data is
                                // still passed to addData.
                                if (page == 1) {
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
                            // Only a first-page failure takes over the whole view. Later pages
                            // keep the items already shown, mark the footer and step page back
                            // so the same page is requested again.
                            if (page == 1) {
                                mLoadingView.showFailed(err_code);
                            } else {
                                page--;
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onAfter() {
                        try {
                            // 取消刷新
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                // Stops the pull-to-refresh spinner when this load came from a
                                // swipe.
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // 重置加载状态
                            loading = false;
                        } catch (Exception e) {

                        }
                    }
                });
    }

    public void setAllowRefresh(boolean allowRefresh) {
        this.allowRefresh = allowRefresh;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init; after this the bus stops delivering to the onEvent
        // methods.
        MyApplication.getBus().unregister(this);
    }
}

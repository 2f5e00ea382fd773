/*
 * Shows a paged list of reward balance records, requested with type argument 2 and the current
 * page, in a RecyclerView. Each load goes through loadRewardList: it sets isLoading, and the
 * callback clears it, stops the refresh spinner, and either replaces the rows (page 1) or appends
 * them before advancing page. Pull-to-refresh resets page to 1. A scroll listener loads the next
 * page when scrolling stops at the last item. The handler is passed to the adapter, and a message
 * with what 1103 on it triggers another load.
 */
package com.zallalix.forum.fragment.my;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.entity.my.MyRewardBalanceEntity;
import com.zallalix.forum.fragment.adapter.MyRewardBalanceAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import callback.ApiCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import api.AccountApi;

import retrofit2.Call;

public class MyRewardGoldFragment extends BaseFragment {
    public static final String TAG = "MyRewardGoldFragment";

    /**
     * Created in the constructor and handed to the adapter in init, so the adapter can post reload
     * messages back to this fragment.
     */
    public ReloadHandler handler;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayoutManager layoutManager;
    public MyRewardBalanceAdapter adapter;
    /**
     * Next page to request. It starts at 1, is reset to 1 by pull-to-refresh, and only grows after
     * a non-empty success; after two non-empty pages it is 3.
     */
    public int page = 1;
    /**
     * Checked together with isLoading before a scroll-triggered load.
     */
    public boolean hasMore = true;
    /**
     * True from the start of a request until onAfter runs, so an idle scroll event cannot start a
     * second overlapping request.
     */
    private boolean isLoading = false;

    public MyRewardGoldFragment() {
        handler = new ReloadHandler(MyRewardGoldFragment.this);
    }

    /**
     * Holds the fragment only through a weak reference. On message 1103 it calls loadRewardList
     * with the current page, so it asks for the next page rather than restarting.
     */
    public class ReloadHandler extends Handler {
        public WeakReference<MyRewardGoldFragment> wRef;

        public ReloadHandler(MyRewardGoldFragment fragment) {
            wRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (wRef != null && msg.what == 1103) {
                loadRewardList();
            }
        }
    }

    /**
     * Does not touch page itself, so the caller decides whether this is a refresh (page set to 1
     * first) or a further page.
     */
    private void loadRewardList() {
        isLoading = true;
        ApiClient.getInstance().create(AccountApi.class).getRewardBalance(2,page).enqueue(new ApiCallback<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>>() {
            @Override
            public void onAfter() {
                // Clearing the flag here lets the scroll listener request again, and the spinner
                // from a pull-to-refresh is stopped whatever the result.
                isLoading = false;
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            @Override
            public void onFail(Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> call, Throwable e, int id) {
                // When a loading view exists, the failure is shown full screen with a retry that
                // reloads the same page. Otherwise the adapter footer is set to state 1106.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false,id);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadRewardList();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }

            }


            @Override
            public void onOtherRet(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> bean, int id) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false,bean.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadRewardList();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onSuc(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> bean) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // page only advances on a non-empty result, so an empty or failed response leaves
                // it unchanged and the same page is asked for next time.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    // On page 1 setData replaces the rows, so a refresh drops previously appended
                    // pages.
                    if (page == 1) {
                        adapter.setData(bean.getData());
                    } else {
                        adapter.addData(bean.getData());
                    }
                    adapter.setFooterState(1104);
                    page++;
                } else {
                    adapter.setFooterState(1105);
                    // An empty result sets footer 1105. If the adapter then holds a single item of
                    // view type 1203, there are no record rows at all and the empty view is shown
                    // instead.
                    if (mLoadingView != null && adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203) {
                        mLoadingView.showEmpty(ConfigHelper.getEmptyDrawable(mContext), "还没有任何记录哦～", false);
                    }
                }
            }
        });


    }

    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the load makes the success branch use setData instead of
                // appending.
                page = 1;
                loadRewardList();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Updated on every scroll so the idle-state check compares against the latest
                // position.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 21 adapter items, the load fires only when position 20 was last
                // visible and scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (hasMore && !isLoading) {
                        adapter.setFooterState(1103);
                        loadRewardList();
                    }
                }
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_asset_balance;
    }


    @Override
    public void init() {
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.swiperefreshlayout);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        layoutManager = new LinearLayoutManager(mContext);
        // The type 2 given here matches the type argument in the request.
        adapter = new MyRewardBalanceAdapter(mContext, handler, 2);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadRewardList();
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // Attached after the views and adapter exist, since both listeners use layoutManager and
        // adapter.
        initListeners();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only drops the fragment's own reference; the adapter keeps the handler it was given.
        handler = null;
    }
}

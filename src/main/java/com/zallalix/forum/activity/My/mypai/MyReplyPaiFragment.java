/*
 * Loads the user's reply list page by page into MyPaiReplyAdapter. Four triggers lead to
 * loadReplies: the first init, pull to refresh (which first resets page to 1), a message on the
 * adapter's Handler, and a scroll that stops on the last item while the footer offers more. All of
 * them share the page field. It rises only after a non-empty page, and page 1 decides whether
 * results replace the list and whether a failure fills the whole screen.
 */
package com.zallalix.forum.activity.My.mypai;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.adapter.MyPaiReplyAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.NewMyPublishOrReplyEntity;

import callback.ApiCallback;

import retrofit2.Call;

/**
 * The second page of MyPaiActivity: the short posts the user replied to (user/my-sides, tab 1),
 * page by page; the footer's retry and the end of the list load the next page.
 */
public class MyReplyPaiFragment extends BaseFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    public MyPaiReplyAdapter adapter;
    /**
     * True from the start of a request until onAfter; only the scroll trigger checks it.
     */
    public boolean loading = false;
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_reply_forum_list;
    }

    @Override
    public void init() {
        recyclerView = getViewRoot().findViewById(R.id.recyclerView);
        swipeRefreshLayout = getViewRoot().findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadReplies();
            }
        });
        // Any message the adapter posts to this Handler loads the current page again.
        adapter = new MyPaiReplyAdapter(mContext, new Handler(message -> {
            loadReplies();
            return true;
        }));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The last position is the footer, so last visible + 1 equal to the item count
                // means the footer is on screen. For example, with 21 items and position 20
                // visible, a load starts unless one is already running or the footer shows a state
                // other than load-more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                        && adapter.getFooterState() == MyPaiReplyAdapter.FOOTER_STATE_LOAD_MORE) {
                    loadReplies();
                }
            }
        });
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadReplies();
            }
        });
        mLoadingView.showLoading(false);
        loadReplies();
    }

    public void loadReplies() {
        loading = true;
        // The footer switches to loading before the request, so a second scroll stop during it
        // sees a state other than load-more.
        showFooter(MyPaiReplyAdapter.FOOTER_STATE_LOADING);
        ApiClient.getInstance().create(UserService.class).myPaipublish(1, page, 0)
                .enqueue(new ApiCallback<BaseEntity<NewMyPublishOrReplyEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<NewMyPublishOrReplyEntity> response) {
                        mLoadingView.dismissLoadingView();
                        // Page 1 replaces the list, so a refresh drops the rows already shown.
                        if (page == 1) {
                            adapter.clearFeeds();
                        }
                        int size = response.getData().getFeed().size();
                        if (page == 1 && size == 0) {
                            mLoadingView.showEmpty(false);
                        }
                        adapter.addFeeds(response.getData().getFeed());
                        // A page with posts may have a next one; an empty one is the end.
                        if (size > 0) {
                            // For example, after page 2 returns 10 posts, page becomes 3 and the
                            // footer offers more. If page 3 then returns none, page stays 3 and
                            // the footer shows no more.
                            page++;
                        }
                        showFooter(size > 0 ? MyPaiReplyAdapter.FOOTER_STATE_LOAD_MORE : MyPaiReplyAdapter.FOOTER_STATE_NO_MORE);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<NewMyPublishOrReplyEntity> response, int ret) {
                        showFailed(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<NewMyPublishOrReplyEntity>> call, Throwable t, int errCode) {
                        showFailed(errCode);
                    }

                    @Override
                    public void onAfter() {
                        // Clears loading so the scroll trigger can fire again, and stops the
                        // pull-to-refresh spinner if it is showing.
                        loading = false;
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void showFailed(int code) {
        // Only a failure on the first page takes the whole screen; later pages keep their rows and
        // show the error only in the footer.
        if (page == 1) {
            mLoadingView.showFailed(false, code);
        }
        showFooter(MyPaiReplyAdapter.FOOTER_STATE_ERROR);
    }

    private void showFooter(int state) {
        adapter.footerState = state;
        // Only the last row, the footer, is redrawn with the new state.
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }
}

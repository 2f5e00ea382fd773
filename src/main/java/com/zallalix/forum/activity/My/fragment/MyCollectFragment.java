/*
 * Shows the user's collected items in a swipeable, pull-to-refresh list and pages through them.
 * The paging cursor is the pair sideFavId and postFavId. Both zero means the first page, and after
 * each successful response updateLastIds copies the next cursors from the response's ext.last_id.
 * A pull to refresh, a tap on the failed or empty loading view, or a MoveCollectFolderEvent resets
 * both cursors to zero and fetches again. Scrolling to the bottom fetches the next page with the
 * current cursors.
 */
package com.zallalix.forum.activity.My.fragment;

import android.app.ProgressDialog;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import api.login.CollectionApi;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.zallalix.forum.wedgit.follow.CollectMenuClickListener;
import com.zallalix.forum.wedgit.follow.CollectSwipeMenuCreator;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.MoveCollectFolderEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.DefaultBus;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import callback.ApiCallback;

import retrofit2.Call;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

public class MyCollectFragment extends BaseFragment {
    public static final String TAG = "MyCollectionActivity";
    @BindView(R.id.listView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.coll_swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    public ProgressDialog progressDialog;
    /**
     * Set only by the scroll listener before a load-more request and cleared in onAfter, so at
     * most one scroll-triggered request runs at a time; the reset paths do not check it.
     */
    public boolean loading = false;
    /**
     * Cursors sent to getMyCollections; zero in both marks the first page.
     */
    public int sideFavId = 0;
    public int postFavId = 0;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroy, so onEvent receives MoveCollectFolderEvent only
        // while the fragment is alive.
        DefaultBus.register(this);

        setupViews();
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                fetchCollects();
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                fetchCollects();
            }
        });
        loadingView.showLoading(false);
        // Resetting the cursors here makes every init start from the first page.
        sideFavId = 0;
        postFavId = 0;
        fetchCollects();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DefaultBus.unregister(this);
    }

    /**
     * Reloads from the first page after a collection is moved to another folder.
     */
    public void onEvent(MoveCollectFolderEvent event){
        sideFavId = 0;
        postFavId = 0;
        fetchCollects();
    }


    private void fetchCollects() {
        ApiClient.getInstance().create(CollectionApi.class).getMyCollections(sideFavId, postFavId).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    loadingView.dismissLoadingView();
                    // A ret of 0 means success; any other value takes the failure branch below.
                    if (entity.getRet() == 0) {
                        if (loadingView.isShowing()) {
                            loadingView.dismissLoadingView();
                        }
                        // The footer offers more only when this page had at least one top, head or
                        // feed item; an empty page ends paging.
                        if ((entity.getData().getTop() != null && entity.getData().getTop().size() > 0)
                                || (entity.getData().getHead() != null && entity.getData().getHead().size() > 0)
                                || (entity.getData().getFeed() != null && entity.getData().getFeed().size() > 0)){
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                        }else{
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        }
                        // The first page replaces the existing rows so a refresh does not append
                        // duplicates; later pages are appended.
                        if (isFirstPage()) {
                            adapter.cleanDataWithNotify();
                            adapter.addData(entity.getData());
                        } else {
                            adapter.addData(entity.getData());
                        }

                        // Cursors advance only on success, so a failed load-more asks for the same
                        // page again.
                        updateLastIds(entity.getData());
                    } else {
                        adapter.setFooterState(3);
                        // On the first page the full-screen failure view is shown; later pages
                        // show a failed footer instead.
                        if (isFirstPage()) {
                            loadingView.showFailed(false, entity.getRet());
                        } else {
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                try {
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    // A network failure marks the footer failed, and on the first page it also
                    // shows the failure view with the error code.
                    if (isFirstPage()) {
                        loadingView.showFailed(code);
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int otherRet) {
                adapter.setFooterState(3);
                if (isFirstPage()) {
                    loadingView.showFailed(false, entity.getRet());
                } else {
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                }
            }

            @Override
            public void onAfter() {
                // Runs after either outcome; it stops the refresh spinner and clears loading so
                // the next load-more can start.
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loading = false;
                } catch (Exception e) {
                }
            }
        });
    }

    private boolean isFirstPage() {
        // If a response returns both cursors as zero, the next request also counts as the first
        // page and replaces the rows.
        return postFavId == 0 && sideFavId == 0;
    }

    private void setupViews() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sideFavId = 0;
                postFavId = 0;
                fetchCollects();
            }
        });
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator()!=null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        adapter.setCollectEnabled(true);
        adapter.setIsCollect(1);
        RecyclerView.ItemDecoration itemDecoration = new ModuleDivider(context, adapter.getAdapters());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The swipe menus and their click handling both act on this adapter.
        recyclerView.setSwipeMenuCreator(new CollectSwipeMenuCreator(adapter));
        recyclerView.setOnItemMenuClickListener(new CollectMenuClickListener(context, adapter));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load-more needs the scroll to have stopped, the last item to be visible, the
                // adapter to allow more, and the swipe layout's last child to sit at or above the
                // top edge.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (layoutManager.findLastVisibleItemPosition() + 1) == adapter.getItemCount()
                        && adapter.canLoadMore()
                        && swipeRefreshLayout.getChildAt(swipeRefreshLayout.getChildCount() - 1).getTop() <= 0) {
                    if (!loading) {
                        loading = true;
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                        fetchCollects();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void updateLastIds(final ModuleDataEntity.DataEntity entity) {
        // Both ids come from ext.last_id of a successful response; if either object is missing,
        // the call throws inside onSuc's try block and the cursors keep their old values.
        postFavId = entity.getExt().getLast_id().getPost_favid();
        sideFavId = entity.getExt().getLast_id().getSide_favid();
    }
}

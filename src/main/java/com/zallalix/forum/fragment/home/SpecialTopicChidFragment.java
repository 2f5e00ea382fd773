/*
 * Loads a paged feed for a topic and shows it either as a two-column staggered video grid or as a
 * module list built by a delegate adapter, choosing between them from the first page's show style.
 * init reads the arguments, finds the list and calls resetAndLoad, which rewinds the page and
 * cursor and calls fetchData. A scroll loader asks for further pages through getMoreData while
 * loading is false and hasMore is true. Each successful response updates the cursor, the footer,
 * hasMore and page, and a RefreshEvent from the app bus starts again from page one.
 */
package com.zallalix.forum.fragment.home;

import app.model3.RefreshEvent;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.zallalix.forum.fragment.adapter.column.ColumnVideoAdapter;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.zallalix.forum.wedgit.floatrecyclerview.ChildRecyclerView;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.base.wedgit.recycleview.InfoFlowVideoManager;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;

import network.ApiClient;

import preference.PreferenceHelper;

import retrofit2.Call;

import callback.ApiCallback;

public class SpecialTopicChidFragment extends BaseLazyFragment {


    /**
     * One-based page number sent with each request; it is incremented only after a successful
     * response, so a failed request retries the same page.
     */
    public int page = 1;
    /**
     * When greater than zero, fetchData uses the subject index endpoint; otherwise it uses the
     * special topic child endpoint with tabId.
     */
    public int sid;
    public int tabId;
    /**
     * Paging cursor echoed to the server; "0" starts from the top and each successful response
     * replaces it.
     */
    public String cursors = "0";
    public int tid;
    public VirtualLayoutManager layoutManager;
    public BaseQfDelegateAdapter delegateAdapter;
    public ChildRecyclerView recyclerView;
    /**
     * Read from the arguments in init.
     */
    public boolean needGetFirstData = false;
    /**
     * Guard shared with the scroll loader so it does not start a second request while one is in
     * flight.
     */
    public boolean loading = false;
    public boolean hasMore = true;
    public ColumnVideoAdapter columnVideoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_column_topic_child;
    }

    /**
     * Registration is checked first so that running init again does not register the fragment on
     * the bus twice. Without a bundle, the ids keep their zero defaults, which selects the special
     * topic endpoint.
     */
    @Override
    public void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        Bundle args = getArguments();
        if (args != null) {
            sid = args.getInt("sid");
            tabId = args.getInt("tab_id");
            tid = args.getInt("tid");
            needGetFirstData = args.getBoolean("needGetFirstData");
        }


        initViews();

        setupListeners();

        LogUtils.e("HomeSpecialTopicChildFragment", "init" + tid);

    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Scrolls to the top before the reload, which resets page to 1 and so rebuilds the adapter.
     */
    public void onEvent(RefreshEvent event) {
        recyclerView.scrollToPosition(0);
        resetAndLoad();
    }

    /**
     * Must run after initViews, because it attaches listeners to the list and uses the layout
     * manager created there.
     */
    private void setupListeners() {
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            // The loader uses this offset of 4 items when preloading.
            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            // Only one adapter exists after the first page, depending on the show style, so the
            // footer is updated on whichever one was built.
            @Override
            public void getMoreData() {
                // 1103: footer shows loading
                if (delegateAdapter != null) {
                    loading = true;
                    delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    fetchData();
                }
                if (columnVideoAdapter != null) {
                    columnVideoAdapter.setFooterState(1103);
                    fetchData();
                }
            }
        }));

        recyclerView.addOnScrollListener(new InfoFlowVideoManager(layoutManager));
        // The failed and empty views both retry with the current page and cursor rather than
        // resetting them.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                fetchData();
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                fetchData();
            }
        });
    }

    /**
     * The endpoint is picked by sid and the request runs asynchronously. The saved select name
     * defaults to an empty string when none was stored.
     */
    private void fetchData() {
        loading = true;
        String saveSelectName = PreferenceHelper.getInstance().getString("select_name", "");
        Call<BaseEntity<ModuleDataEntity.DataEntity>> baseEntityCall = sid > 0 ? ApiClient.getInstance().create(HomeService.class).getSubjectIndex(sid, tid, page, cursors, 1) :
                ApiClient.getInstance().create(HomeService.class).getSpecialTopicChild(tabId, tid, 0, page, cursors, saveSelectName, ColumnModuleHelper.INSTANCE.getSelectCityAdcode());
        baseEntityCall.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Runs after the request ends, reopening the way for the next getMoreData.
                try {
                    loading = false;
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                // The cursor is stored before the page is checked, so both the first and the later
                // pages advance it.
                if (data.getRet() == 0 && data.getData() != null) {
                    ModuleDataEntity.DataEntity.ExtEntity ext = data.getData().getExt();
                    cursors = data.getData().getCursors();
                    if (mLoadingView.isShowing()) {
                        mLoadingView.dismissLoadingView();
                    }
                    if (page == 1) {
                        // The loop walks backward so that removing a decoration does not shift the
                        // indices still to be visited. Without this step, each refresh would add
                        // another spacing decoration or divider on top of the old one.
                        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                            RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(i);
                            if (decoration instanceof ItemSpaceDecoration || decoration instanceof ModuleDivider) {
                                recyclerView.removeItemDecorationAt(i);
                            }
                        }
                        // A show style of 1 means a two-column staggered grid with
                        // ColumnVideoAdapter. Any other value reuses the VirtualLayoutManager with
                        // a new delegate adapter that shares the list's recycled view pool.
                        if (ext.getShow_style() == 1) {
                            columnVideoAdapter = new ColumnVideoAdapter(mContext);
                            columnVideoAdapter.setShowVideoTime(true);
                            columnVideoAdapter.setShowLikeButton(false);
                            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager(staggeredGridLayoutManager);
                            recyclerView.addItemDecoration(new ItemSpaceDecoration());
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(columnVideoAdapter);
                        } else {
                            recyclerView.setLayoutManager(layoutManager);
                            delegateAdapter = new ForumPlateHeadDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager, 0);
                            recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
                            // A zero change duration makes item updates redraw in place instead of
                            // playing the default cross-fade.
                            if (recyclerView.getItemAnimator() != null) {
                                recyclerView.getItemAnimator().setChangeDuration(0L);
                            }
                            recyclerView.setAdapter(delegateAdapter);
                        }
                        // An empty or missing feed on the first page shows the empty view while
                        // the freshly built adapter stays attached.
                        if (data.getData().getFeed() != null && data.getData().getFeed().size() != 0) {
                            if (ext.getShow_style() == 1) {
                                columnVideoAdapter.setFeedData(data.getData());
                            } else {
                                delegateAdapter.setData(data.getData().getFeed());
                            }
                        } else {
                            mLoadingView.showEmpty(false);
                        }
                    } else {
                        // Later pages are appended to the adapter that matches this response's
                        // show style, which was created on page one.
                        if (ext.getShow_style() == 1) {
                            columnVideoAdapter.appendFeed(data.getData());
                        } else {
                            delegateAdapter.addData(data.getData());
                        }
                    }
                    // 1104: footer idle, more to load; 1105: footer shows no more data
                    if (data.getData().hasModuleData()) {
                        if (columnVideoAdapter != null) {
                            columnVideoAdapter.setFooterState(1104);
                        }
                        hasMore = true;
                        if (delegateAdapter != null) {
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                        }
                    } else {
                        if (columnVideoAdapter != null) {
                            columnVideoAdapter.setFooterState(1105);
                        }
                        hasMore = false;
                        if (delegateAdapter != null) {
                            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        }
                    }
                    page++;
                } else {
                    // A response whose ret is not 0, or whose data is null, shows the failed view
                    // with the ret code and leaves page unchanged.
                    mLoadingView.showFailed(false, data.getRet());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                try {
                    mLoadingView.showFailed(false, httpCode);
                    // Sets the same retry action again, reloading the current page.
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading(false);
                            fetchData();
                        }
                    });
                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                mLoadingView.showFailed(false, ret);
            }
        });
    }

    /**
     * Creates the layout manager before the first load, because fetchData's module branch installs
     * it on page one.
     */
    private void initViews() {
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        layoutManager = new VirtualLayoutManager(mContext);
        resetAndLoad();
    }

    /**
     * The argument keys must match the ones init reads back.
     */
    public static SpecialTopicChidFragment newInstance(int sid, int tabId, int tid, boolean needGetFirstData) {
        Bundle args = new Bundle();
        args.putInt("sid", sid);
        args.putInt("tab_id", tabId);
        args.putInt("tid", tid);
        args.putBoolean("needGetFirstData", needGetFirstData);
        SpecialTopicChidFragment fragment = new SpecialTopicChidFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void resetAndLoad() {
        page = 1;
        cursors = "0";
        fetchData();
    }

    @Override
    public void lazyLoad() {
    }

    /**
     * Returns null until init has run.
     */
    public ChildRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Adds grid spacing for the staggered video layout and is removed again on each first-page
     * load. For example, item 0 gets 0 on the sides and 7dp below, items 1 and 2 get 7dp above,
     * 4dp on each side and 7dp below, and item 5 gets no top, 4dp sides and 7dp below.
     */
    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == 1 || itemPosition == 2) {
                outRect.top = DensityUtils.dpToPx(mContext, 7.0f);
            }
            outRect.left = DensityUtils.dpToPx(mContext, 4.0f);
            outRect.right = DensityUtils.dpToPx(mContext, 4.0f);
            outRect.bottom = DensityUtils.dpToPx(mContext, 7.0f);
            if (itemPosition == 0) {
                outRect.left = DensityUtils.dpToPx(mContext, 0.0f);
                outRect.right = DensityUtils.dpToPx(mContext, 0.0f);
            }
        }
    }
}

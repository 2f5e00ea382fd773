/*
 * Shows short videos in a two-column staggered grid. Pages come from PaiService for either the
 * recommend list or the follow list, chosen by the fragment arguments. init picks the first screen
 * state, and lazyLoad builds the list views and requests the first page. Later loads come from
 * scrolling, pull-to-refresh, retry taps and login events, and each of these goes through
 * loadPage. Those paths share page, loading and loadFinished, and a request sequence number makes
 * every callback of an outdated request do nothing. Delete and like events from the bus are
 * applied to the adapter in place.
 */
package com.zallalix.forum.fragment.pai;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.adapter.ShortVideoListAdapter;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.StaticUtil;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.event.pai.PaiDeleteEvent;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.infoflowmodule.ShortVideoEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import preference.PreferenceHelper;

import retrofit2.Call;

import event.NewPostEvent;

import user.UserManager;

import callback.ApiCallback;

public class ShortVideoListFragment extends BaseLazyFragment {

    /**
     * Here this is used only as the preload distance in onScrolled; the request sends no page
     * size.
     */
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public StaggeredGridLayoutManager layoutManager;

    public ShortVideoListAdapter adapter;

    public StaticUtil.ShortVideoListFragment.LIST_TYPE listType;

    public String tag;

    /**
     * One-based number of the next page to request; resetPaging sets it to 1 and onSuc raises it
     * only after a non-empty feed.
     */
    public int page = 1;

    /**
     * Set by loadPage and cleared only by the newest request's onAfter; both scroll triggers skip
     * loading while it is true.
     */
    public boolean loading = false;

    /**
     * Set after a failure or an empty feed; only the onScrolled preload checks it.
     */
    public boolean loadFinished = false;

    // Incremented per request so that replies to superseded requests are ignored
    private int requestSeq = 0;

    // Re-parses a fastjson object into the given type; returns null if it is not a JSONObject
    private <T> T parseEntity(Object object, Class<T> modelClass) {
        try {
            // Round-trips through JSON text so fastjson builds the requested type from the untyped
            // data object.
            String data = ((JSONObject) object).toJSONString();
            return JSON.parseObject(data, modelClass);
        } catch (ClassCastException e) {
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video_list;
    }

    @Override
    public void init() {
        // The registration lives until onDestroy, so events can arrive before lazyLoad has created
        // the adapter; the handlers below check for that.
        MyApplication.getBus().register(this);
        if (getArguments() != null) {
            // Without arguments the list defaults to RECOMMEND and tag stays null.
            listType = (StaticUtil.ShortVideoListFragment.LIST_TYPE) getArguments().getSerializable("list_type");
            tag = getArguments().getString("tag");
        } else {
            listType = StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND;
        }
        // A logged-out follow list gets a login prompt, and lazyLoad then sends no request until a
        // LoginEvent arrives.
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW) {
            if(UserManager.getInstance().isLogin()){
                loadingView.showLoading(false);
            }else{
                loadingView.showEmptyWithImage(ConfigHelper.getGoLoginDrawable(context), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigationUtils.openLoginPage(context);
                    }
                });
            }
        } else {
            loadingView.showLoading(false);
        }
    }

    @Override
    public void lazyLoad() {
        initViews();
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW) {
            if(UserManager.getInstance().isLogin()){
                loadPage();
            }
        } else {
            loadPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    private void initViews() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Two columns; SpaceDecoration relies on this when it treats positions 0 and 1 as the top
        // row.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapter = new ShortVideoListAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceDecoration());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the first span's last visible position is used in the check below.
                int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);
                // For example, with 20 items this fires when position 19 is visible at rest. This
                // path does not consult loadFinished, so stopping at the end requests again even
                // after the end was reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPositions[0] + 1 == adapter.getItemCount()) {
                    if (!loading) {
                        loadPage();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Preload the next page when scrolling down close to the end
                if (!loading && !loadFinished && dy > 0) {
                    int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);
                    // For example, with 30 items and last visible position 22, 30 - 22 = 8 < 10
                    // and the next page is preloaded; at position 18 the gap is 12 and nothing
                    // happens.
                    if ((adapter.getItemCount() - lastPositions[0]) < PAGE_SIZE) {
                        loadPage();
                    }
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting first makes the request ask for page 1, so onSuc replaces the list
                // instead of appending to it.
                resetPaging();
                loadPage();
            }
        });

        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the same page number, since a failed request never advances page.
                loadPage();
                loadingView.showLoading(false);
            }
        });
        adapter.setRetryListener(new ShortVideoListAdapter.OnRetryListener() {
            @Override
            public void OnTryAgain() {
                loadPage();
            }
        });
    }


    /**
     * The tag only travels with NewPostEvent, so a receiver can tell which list the count came
     * from.
     */
    public static ShortVideoListFragment newInstance(StaticUtil.ShortVideoListFragment.LIST_TYPE listType, String tag) {
        ShortVideoListFragment fragment = new ShortVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list_type", listType);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void resetPaging() {
        page = 1;
        loadFinished = false;
    }

    public void loadPage() {
        // 0 is sent unless this is the recommend list; the stored value is written by follow-list
        // replies further down.
        int new_post_id = 0;
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND) {
            new_post_id = PreferenceHelper.getInstance().getInt("new_post_id", 0);
        }
        loading = true;
        // Any later loadPage call, such as a refresh during a scroll load, bumps requestSeq, and
        // the callbacks of this request then return early.
        final int seq = ++requestSeq;
        // footer state: loading
        adapter.setFooterState(1103);
        // page goes out as a string and the list type as its enum ordinal, so reordering the
        // LIST_TYPE constants changes the value sent.
        ApiClient.getInstance().create(PaiService.class).getShortVideoList(page + "", listType.ordinal(), new_post_id).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Only the newest request clears loading and stops the refresh spinner; an
                // outdated reply leaves both to the newer one.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int id) {
                if (seq != requestSeq) {
                    return;
                }
                // A failure on the first page replaces the whole list with the failed view, while
                // a later failure changes only the footer and keeps the loaded items.
                if (page == 1) {
                    loadingView.showFailed(id);
                } else {
                    // footer state: failed, tap to retry
                    adapter.setFooterState(1106);
                }

                // This stops onScrolled from re-requesting in a loop; the retry taps call loadPage
                // directly.
                loadFinished = true;
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int id) {
                if (seq != requestSeq) {
                    return;
                }
                // The server answered with a non-success code: on the first page its ret value is
                // shown in the failed view, and otherwise only the footer changes.
                if (page == 1) {
                    loadingView.showFailedWithRet(false, response.getRet());
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                if (seq != requestSeq) {
                    return;
                }
                loadingView.dismissLoading();
                // The list is cleared before parseVideoList, so page-1 items are not filtered
                // against the items being replaced.
                if (page == 1) {
                    adapter.getItems().clear();
                }
                List<ShortVideoEntity> shortVideoEntityList = parseVideoList(response);
                // The new-post count is broadcast only with the first recommend page.
                if (page == 1 && listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND && response.getData() != null && response.getData().getExt() != null) {
                    MyApplication.getBus().post(new NewPostEvent(tag, response.getData().getExt().getNew_post()));
                }
                // Emptiness is judged on the raw feed, not the filtered list. If all 10 entries of
                // page 3 are already shown, addData gets an empty list and page still moves to 4.
                if (response.getData() != null && response.getData().getFeed() != null && response.getData().getFeed().size() != 0) {
                    if (page == 1) {
                        adapter.setData(shortVideoEntityList);
                    } else {
                        adapter.addData(shortVideoEntityList);
                    }
                    // footer state: idle
                    adapter.setFooterState(1104);
                    page += 1;
                    loadFinished = false;
                } else {
                    if (page == 1) {
                        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.RECOMMEND) {
                            loadingView.showEmpty(false);
                        } else {
                            loadingView.showEmpty("关注列表为空", "你关注的好友发布作品会出现在这里", false);
                        }
                        // Tapping the empty view repeats the request; page is still 1 because it
                        // was not advanced.
                        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadPage();
                                loadingView.showLoading(false);
                            }
                        });
                    } else {
                        // footer state: no more data
                        adapter.setFooterState(1105);
                    }

                    // onScrolled stops preloading until resetPaging runs or a later reply is
                    // non-empty.
                    loadFinished = true;
                }

                if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW) {
                    // Like the RECOMMEND branch above, the value is stored only when ext is present.
                    if (response.getData() != null && response.getData().getExt() != null) {
                        // This id is what recommend-list requests send as new_post_id in loadPage.
                        PreferenceHelper.getInstance().putInt("new_post_id", response.getData().getExt().getNew_post_id());
                    }
                }

            }
        });
    }


    /**
     * Returns an empty list when data or feed is missing. Entries already in the adapter are
     * dropped, using ShortVideoEntity equality through contains.
     */
    public final List<ShortVideoEntity> parseVideoList(BaseEntity<ModuleDataEntity.DataEntity> response) {
        List<ShortVideoEntity> itemList = new ArrayList<>();
        if (response.getData() == null || response.getData().getFeed() == null) {
            return itemList;
        }
        for (ModuleItemEntity entity : response.getData().getFeed()) {
            ShortVideoEntity shortVideoEntity = parseEntity(entity.getData(), ShortVideoEntity.class);
            if (!adapter.getItems().contains(shortVideoEntity)) {
                itemList.add(shortVideoEntity);
            }
        }
        return itemList;
    }


    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadPage();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Each cell gets 4 dp on each side, so columns are 8 dp apart and 4 dp from the edges. Each
     * cell gets 7 dp below it, and the top row also gets 7 dp above.
     */
    public class SpaceDecoration extends RecyclerView.ItemDecoration {


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // The first two items start the two columns, so only they get the top gap.
            if (position == 0 || position == 1) {
                outRect.top = DensityUtils.dp2px(context, 7);
            }
            outRect.left = DensityUtils.dp2px(context, 4);
            outRect.right = DensityUtils.dp2px(context, 4);
            outRect.bottom = DensityUtils.dp2px(context, 7);
        }
    }

    public void onEvent(PaiDeleteEvent event) {
        // A null adapter means lazyLoad has not built the list yet, and the event is dropped.
        if (adapter != null) {
            adapter.deletePai(event.getId());
        }
    }

    public void onEvent(PaiNewLikeEvent event) {
        if (adapter != null) {
            adapter.updateLikeState(event.getSideId(), event.isLike());
        }
    }

    /**
     * Only the follow list reacts to a login, by reloading from page 1 behind the loading view.
     */
    public void onEventMainThread(LoginEvent event) {
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW) {
            if (adapter != null) {
                loadingView.showLoading(false);
                resetPaging();
                loadPage();
            }
        }
    }

    /**
     * On logout the follow list shows the same login prompt as init; the recommend list is left as
     * it is.
     */
    public void onEventMainThread(LoginOutEvent event) {
        if (listType == StaticUtil.ShortVideoListFragment.LIST_TYPE.FOLLOW) {
            if (adapter != null) {
                loadingView.showEmptyWithImage(ConfigHelper.getGoLoginDrawable(context), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigationUtils.openLoginPage(context);
                    }
                });
            }
        }
    }

}

/*
 * Shows a two-column grid of recommended users, with an optional row of top ads, paged from
 * PaiFriendApi. lazyLoad builds the adapter and layout, then loadTopAds and loadRecommendList run
 * side by side. Ads are kept in topAds and are merged into the list only when a page-1 response
 * arrives. Pull-to-refresh, scroll-to-top, login events and reaching the end of the list each
 * reset or advance page and call loadRecommendList, which uses loadSeq to ignore stale callbacks.
 * The adapter sends Messages to FragmentHandler to load more or to open a greeting dialog, and the
 * chosen greeting comes back through the event bus tagged with TAG.
 */
package com.zallalix.forum.fragment.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.entity.pai.PaiFriendRecommendAdEntity;
import com.zallalix.forum.entity.pai.PaiFriendRecommendEntity;
import com.zallalix.forum.entity.pai.PaiHiEntity;
import com.zallalix.forum.fragment.adapter.PaiFriendRecommendAdapter;
import com.zallalix.forum.util.DatingHiUtil;
import com.zallalix.forum.wedgit.dialog.PaiGreetDialog;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

import api.PaiFriendApi;

import app.dialog.ProgressDialogFactory;

import user.UserManager;

public class PaiFriendRecommendFragment extends BaseLazyFragment {
    public static final String TAG = "PaiFriendRecommendFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Given to the adapter. Message 0 carries a recommended user in obj and a greeting type in
     * arg1, and message 1103 asks for the next page.
     */
    public FragmentHandler handler = new FragmentHandler(this);
    public PaiFriendRecommendAdapter adapter;
    /**
     * Next page number to request. It is reset to 1 for a full reload and advanced only after a
     * response that returned rows.
     */
    public int page = 1;
    /**
     * False while a list request is in flight, so neither the scroll listener nor lazyLoad starts
     * a second one. It is set back in onAfter of the latest request.
     */
    public boolean canLoadMore = true;
    public GridLayoutManager layoutManager;
    /**
     * Guards the adapter update inside onSuc.
     */
    public Object lock = new Object();
    public int lastUpdatedAt = 0;
    /**
     * Counter for list requests. Each call to loadRecommendList takes a new value, and onSuc and
     * onAfter of any older request return early.
     */
    private int loadSeq = 0;

    /**
     * User the greeting dialog will target. The handler sets it just before loadHiDialog reads its
     * avatar and name.
     */
    public PaiFriendRecommendEntity.PaiFriendRecommendData recommendData;

    /*置顶轮播图*/
    public List<PaiFriendRecommendAdEntity.DataBean> topAds;//置项广告位

    public Custom2btnDialog customDialog;

    public ProgressDialog progressDialog;

    public boolean forceRefresh = false;
    /**
     * Time in milliseconds when the progress dialog was last shown.
     */
    public long lastShowTime;

    /**
     * The failure callbacks are empty, so a failed ad request leaves topAds as it was. If this
     * response arrives after the page-1 list response, the ads appear only at the next page-1
     * load.
     */
    private void loadTopAds() {
        ApiClient.getInstance().create(PaiFriendApi.class).getRecommendAd().enqueue(new ApiCallback<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> entity) {
                updateTopAds(entity);
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> call, Throwable
                    throwable, int i) {


            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> entity, int ret) {
            }
        });
    }

    /**
     * Requests one page of recommended users for the current page value, with the fixed arguments
     * 2 and 1.
     */
    private void loadRecommendList() {
        canLoadMore = false;
        // Example: a load-more takes seq 3, then a pull-to-refresh takes seq 4. When seq 3
        // answers, loadSeq is 4, so its rows are dropped and restoring canLoadMore is left to seq
        // 4.
        final int requestSeq = ++loadSeq;
        ApiClient.getInstance().create(PaiFriendApi.class).getMeetList(page, 2, 1).enqueue(new ApiCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
            @Override
            public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity, int ret) {
                // While a loading view is still present, the failure is shown full-screen with a
                // retry. Otherwise only the list footer changes.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadRecommendList();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }

            }

            @Override
            public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity) {
                if (requestSeq != loadSeq) {
                    return;
                }
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (entity.getData() != null) {
                    synchronized (lock) {
                        List<PaiFriendRecommendEntity.PaiFriendRecommendData> newsList = entity.getData();
                        // Page 1 replaces the whole list. Any stored ads go first, as one extra
                        // item that holds the ad list.
                        if (page == 1) {
                            adapter.clear();
                            if (topAds != null && topAds.size() > 0) {
                                PaiFriendRecommendEntity.PaiFriendRecommendData topAdData = new PaiFriendRecommendEntity.PaiFriendRecommendData();
                                topAdData.setTopAds(topAds);
                                newsList.add(0, topAdData);
                            }
                        }
                        // An empty result sets footer 1105 and leaves page unchanged, so the next
                        // scroll asks for the same page again.
                        if (newsList.size() > 0) {
                            adapter.addData(newsList);
                            adapter.setFooterState(1104);
                            lastUpdatedAt = entity.getData().get(entity.getData().size() - 1).getUpdated_at();
                            page++;
                        } else {
                            adapter.setFooterState(1105);
                        }
                    }
                } else {
                    adapter.setFooterState(1105);
                }

            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable
                    throwable, int code) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadRecommendList();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onAfter() {
                if (requestSeq != loadSeq) {
                    return;
                }
                // Only the latest request reopens paging and stops the spinner.
                canLoadMore = true;
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }


    /**
     * An inner class, so it reads and writes the enclosing fragment's fields directly. The weak
     * reference is only checked for null.
     */
    public class FragmentHandler extends Handler {
        public WeakReference<PaiFriendRecommendFragment> fragmentRef;

        public FragmentHandler(PaiFriendRecommendFragment mActivity) {
            super();
            fragmentRef = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null) {
                switch (msg.what) {
                    case 0:
                        // Greeting needs a signed-in user. Otherwise the login screen opens and
                        // recommendData is left as it was.
                        if (UserManager.getInstance().isLogin()) {
                            recommendData = (PaiFriendRecommendEntity.PaiFriendRecommendData) msg.obj;
                            loadHiDialog(msg.arg1);
                        } else {
                            Intent inte = new Intent(mContext, LoginActivity.class);
                            startActivity(inte);
                        }
                        break;
                    case 1103:
                        loadRecommendList();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shows a spinner while DatingHiUtil fetches greetings of the given type. It then opens a
     * PaiGreetDialog for recommendData, tagged with TAG, so the chosen greeting returns through
     * onEvent(PaiGreetEvent).
     */
    private void loadHiDialog(int type) {
        // The progress dialog is built on the first call and reused afterwards.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        lastShowTime = System.currentTimeMillis();
        if (progressDialog != null) {
            progressDialog.show();
        }
        DatingHiUtil.instance.loadPaiHi(type, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> paiHiDataBaseEntity, Integer integer) {
                // A second argument of 0 leads either to the dialog or to an empty-data toast. Any
                // other value only dismisses the spinner.
                if (integer == 0) {
                    if (paiHiDataBaseEntity.getData() != null && paiHiDataBaseEntity.getData().size() > 0) {
                        PaiGreetDialog greetDialog = new PaiGreetDialog(mContext, TAG);
                        if (System.currentTimeMillis() - lastShowTime < 1000) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            greetDialog.showGreetDialog(type, paiHiDataBaseEntity.getData(), recommendData.getAvatar(), recommendData.getUser_name(), false);
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            greetDialog.showGreetDialog(type, paiHiDataBaseEntity.getData(), recommendData.getAvatar(), recommendData.getUser_name(), false);
                        }
                    } else {
                        Toast.makeText(mContext, "获取失败", Toast.LENGTH_SHORT).show();

                    }
                }
                // Runs on every return path of the callback, so the spinner is closed whatever the
                // outcome.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                return null;
            }
        });
    }

    /**
     * After sign-in the list reloads from page 1. Unlike the refresh paths, this does not reset
     * lastUpdatedAt.
     */
    public void onEvent(LoginEvent event) {
        forceRefresh = true;
        page = 1;
        loadRecommendList();
    }

    public void onEvent(PaiGreetEvent event) {
        LogUtils.e(TAG, "PaiGreetEvent");
        // Only events carrying this fragment's TAG are sent, so greetings picked in dialogs that
        // other screens opened are ignored here.
        if (event.getTag().equals(TAG)) {
            DatingHiUtil.instance.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    @Override
    public void init() {
        // This registration is paired with the unregister in onDestroy.
        MyApplication.getBus().register(this);
    }

    /**
     * Builds the grid and its listeners, then starts the first ad and list loads.
     */
    @Override
    public void lazyLoad() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        adapter = new PaiFriendRecommendAdapter(mContext, handler, swipeRefreshLayout);
        layoutManager = new GridLayoutManager(mContext, 2);
        // View types 2 and 3 fill the whole row of two columns. Every other type takes one column,
        // so users sit two per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == 2) {
                    return 2;
                } else if (adapter.getItemViewType(position) == 3) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // topAds must exist before the ad response arrives, because updateTopAds clears and
        // refills it.
        initTopAds();
        bindListeners();
        // canLoadMore is true on a first call, so both loads start. The loading view then covers
        // the list until the first response.
        if (canLoadMore) {
            loadTopAds();
            loadRecommendList();
        }
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend_recommend;
    }

    @Override
    public void scrollToTopAndRefresh() {
        // Skipped while a refresh is running, so a second tap does not queue another reload.
        if (!swipeRefreshLayout.isRefreshing()) {
            recyclerView.scrollToPosition(0);
            swipeRefreshLayout.setRefreshing(true);
            // The one-second delay lets the refresh spinner show before the load starts. page is
            // reset here, so this asks for the first page.
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    lastUpdatedAt = 0;
                    loadRecommendList();
                }
            }, 1000);
        }
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        if (!swipeRefreshLayout.isRefreshing()) {
            recyclerView.smoothScrollToPosition(0);
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    lastUpdatedAt = 0;
                    loadRecommendList();
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            // Detaching the adapter lets the RecyclerView release its item views as the fragment
            // is destroyed.
            recyclerView.setAdapter(null);
        }
        MyApplication.getBus().unregister(this);
    }

    //置顶广告位
    public final void initTopAds() {
        topAds = new ArrayList<>();
    }

    /**
     * Replaces the stored ads only when the response has ret 0 and a non-empty list. Otherwise the
     * earlier ads are kept.
     */
    public final void updateTopAds(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> entity) {
        if (entity != null && entity.getRet() == 0 && entity.getData() != null) {
            if (entity.getData().size() > 0) {
                topAds.clear();
                topAds.addAll(entity.getData());
            }
        }
    }

    private void bindListeners() {
        // A pull reloads both the ads and the list from page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                forceRefresh = true;
                page = 1;
                lastUpdatedAt = 0;
                loadTopAds();
                loadRecommendList();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible item position after the latest scroll, read when scrolling stops.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads more only when the final adapter item is visible and no request is in
                    // flight. For example, with itemCount 21 the last visible position must be 20.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (canLoadMore) {
                            adapter.setFooterState(1103);
                            loadRecommendList();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }
}

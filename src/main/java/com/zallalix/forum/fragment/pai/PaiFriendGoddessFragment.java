/*
 * Shows a two-column grid of recommended users, fetched page by page from
 * PaiFriendApi.getMeetList, with pull-to-refresh, scroll-to-bottom paging and a greeting flow.
 * lazyLoad builds the adapter and grid, wires the listeners and starts the first load. The refresh
 * paths, the bottom-scroll listener, handler message 1103 and LoginEvent all lead into
 * loadGoddessList, which shares page, refreshFlag and canLoadMore with them. A what-0 message
 * stores the tapped user in selectedData and calls showHiDialog, which loads greeting texts and
 * opens a PaiGreetDialog tagged with TAG. A PaiGreetEvent with that tag then calls
 * DatingHiUtil.sayHi, and the bus registration made in init ends in onDestroy.
 */
package com.zallalix.forum.fragment.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.entity.pai.PaiFriendRecommendEntity;
import com.zallalix.forum.entity.pai.PaiHiEntity;
import com.zallalix.forum.fragment.pai.adapter.PaiFriendGoddessAdapter;
import com.zallalix.forum.util.DatingHiUtil;
import com.zallalix.forum.wedgit.dialog.PaiGreetDialog;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import callback.ApiCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

import user.UserManager;

import api.PaiFriendApi;

import app.dialog.ProgressDialogFactory;

/**
 * desc: 派友首页女神列表
 */
public class PaiFriendGoddessFragment extends BaseLazyFragment {

    /**
     * Tag given to PaiGreetDialog and compared in onEvent(PaiGreetEvent), so only greeting events
     * carrying this value send a greeting from here.
     */
    public static final String TAG = "PaiFriendGoddessFragment";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public List<PaiFriendRecommendEntity.PaiFriendRecommendData> dataList;
    // 派友女神列表适配器
    public PaiFriendGoddessAdapter adapter;

    public GridLayoutManager layoutManager;

    public PaiFriendGoddessHandler handler = new PaiFriendGoddessHandler(this);

    /**
     * The adapter receives this handler in lazyLoad. For what 0, msg.obj is the chosen user and
     * msg.arg1 the greeting type, and a logged-out user is sent to LoginActivity instead. For what
     * 1103 the next page is loaded, and any other what value is ignored.
     */
    public class PaiFriendGoddessHandler extends Handler {
        public WeakReference<PaiFriendGoddessFragment> fragmentRef;

        public PaiFriendGoddessHandler(PaiFriendGoddessFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null) {
                switch (msg.what) {
                    case 0://点击 打招呼
                        if (UserManager.getInstance().isLogin()) {
                            // selectedData must be set before showHiDialog, because its callback
                            // reads the avatar and user name from it.
                            selectedData = (PaiFriendRecommendEntity.PaiFriendRecommendData) msg.obj;
                            showHiDialog(msg.arg1);
                        } else {
                            // 到登录界面
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 1103://点击加载更多过来的广播
                        loadGoddessList();
                        break;
                }

            }
        }
    }

    /**
     * Next page to request. It is reset to 1 by every refresh path and advanced only after a
     * successful non-empty page.
     */
    public int page = 1;

    /**
     * Set by the refresh paths so that the next non-empty response clears dataList before
     * appending, and cleared once used.
     */
    public boolean refreshFlag;

    /**
     * False while a request is in flight, so the bottom-scroll listener cannot start a second
     * load. It is set true again in onAfter of the latest request.
     */
    public boolean canLoadMore = true;
    /**
     * Holds updated_at of the last item in the latest non-empty page. Only pull-to-refresh sets it
     * back to 0.
     */
    public int lastUpdatedAt = 0;
    /**
     * Incremented by each load, and each callback compares it with the value it captured so that
     * only the newest request updates the list and canLoadMore.
     */
    private int loadSeq = 0;
    // 当前打招呼的用户
    public PaiFriendRecommendEntity.PaiFriendRecommendData selectedData;
    public Custom2btnDialog confirmDialog;

    // 进度条
    public ProgressDialog progressDialog;

    // 最后一次 datingHi 的请求时间
    public long lastRequestTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend_goddess;
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);

            // Skipping when a refresh is already running avoids stacking a second delayed load.
            // The reset and load run 1000 ms after the spinner is turned on.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshFlag = true;
                        page = 1;
                        loadGoddessList();
                    }
                }, 1000L);
            }

        }
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        // Same flow as scrollToTopAndRefresh but with a smooth scroll. The load still starts after
        // a fixed 1000 ms, whether or not the scroll has finished.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);

            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshFlag = true;
                        page = 1;
                        loadGoddessList();
                    }
                }, 1000L);
            }
        }
    }

    @Override
    public void lazyLoad() {
        // Runs on first display and must come before any load, because the load callbacks use
        // adapter and dataList. dataList is passed to the adapter here and later filled in place.
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        dataList = new ArrayList<>();
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        adapter = new PaiFriendGoddessAdapter(context, dataList, handler);
        layoutManager = new GridLayoutManager(context, 2);
        // The grid has two spans per row. View type 3 returns 2 and fills a row alone, while every
        // other type returns 1, so cards sit two to a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 底部加载项占满一行
                if (adapter.getItemViewType(position) == 3) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        initListeners();
        loadGoddessList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is detached first, and after unregistering no bus event reaches this
        // fragment.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        MyApplication.getBus().unregister(this);
    }

    /**
     * 加载推荐列表
     */
    private void loadGoddessList() {
        // canLoadMore stays false until onAfter of this same request. Example: a bottom-scroll
        // load gets sequence 1 and a pull-to-refresh then gets 2. When the first response arrives,
        // requestSeq 1 differs from loadSeq 2, so onSuc and onAfter return without touching the
        // list and only the refresh result is shown.
        canLoadMore = false;
        final int requestSeq = ++loadSeq;
        ApiClient.getInstance().create(PaiFriendApi.class).getMeetList(page, 2, 0).enqueue(new ApiCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> entity) {
                if (requestSeq != loadSeq) {
                    return;
                }
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    loadingView.dismissLoadingView();
                }
                // A null or empty data list leaves dataList and page unchanged and only sets the
                // footer state, so the next load asks for the same page again.
                if (entity.getData() != null && entity.getData().size() > 0) {
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    } else {
                        // Old rows are dropped only when new rows have arrived, so an empty
                        // refresh keeps the previous list.
                        if (refreshFlag) {
                            dataList.clear();
                            refreshFlag = false;
                        }
                    }
                    // Page 1 also clears the adapter, which covers the first load, where
                    // refreshFlag is false.
                    if (page == 1) {
                        if (adapter != null) {
                            adapter.clear();
                        }
                    }
                    dataList.addAll(entity.getData());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        adapter.setFooterState(1104);
                    }
                    // Example: page 1 returns 10 items. lastUpdatedAt takes item 10's updated_at
                    // and page becomes 2, so the next bottom-scroll load asks for page 2.
                    lastUpdatedAt = entity.getData().get(entity.getData().size() - 1).getUpdated_at();
                    page++;
                } else {
                    adapter.setFooterState(1105);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable error, int code) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // With the loading view present, the error it shows retries the current page on
                // click. Without it, only the footer state changes.
                if (loadingView != null) {
                    loadingView.showFailed(code);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadGoddessList();
                        }
                    });
                } else
                    adapter.setFooterState(1106);
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> o, int code) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    loadingView.showFailed(o.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadGoddessList();
                        }
                    });
                } else
                    adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
                // Runs after the outcome callbacks. Paging is re-enabled only for the newest
                // request, so an older callback cannot reopen paging while a newer load is still
                // pending.
                if (requestSeq != loadSeq) {
                    return;
                }
                canLoadMore = true;
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }


    private void initListeners() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Of the refresh paths, only this one also sets lastUpdatedAt back to 0.
                refreshFlag = true;
                page = 1;
                lastUpdatedAt = 0;
                loadGoddessList();
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Written in onScrolled and read when scrolling stops.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Example: with 21 adapter items, the load starts only if position 20 was the last
                // visible one when the list came to rest, and only if no request is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1 == adapter.getItemCount())) {
                    // 滑动到底部时加载更多
                    if (canLoadMore) {
                        adapter.setFooterState(1103);
                        loadGoddessList();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 当前可见的最后一个位置
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Reloads page 1 when a LoginEvent arrives on the bus registered in init.
     */
    public void onEvent(LoginEvent event) {
        // 刷新
        page = 1;
        refreshFlag = true;
        loadGoddessList();
    }

    /**
     * type comes from msg.arg1 and is passed to both loadPaiHi and the greet dialog. The progress
     * dialog is built once and reused. In the callback, ret 0 with texts opens a PaiGreetDialog
     * for selectedData, ret 0 without texts shows a toast, and any other ret shows nothing. The
     * final check dismisses the spinner in every case.
     */
    public final void showHiDialog(int type) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        lastRequestTime = System.currentTimeMillis();
        if (progressDialog != null) {
            progressDialog.show();
        }
        //-----------------获取可选的文字列表-----------------
        DatingHiUtil.instance.loadPaiHi(type, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer ret) {
                if (ret == 0) {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        PaiGreetDialog mDatingGreetDialog = new PaiGreetDialog(context, TAG);
                        // Both branches dismiss the spinner and show the same dialog, so the time
                        // since lastRequestTime does not change the result.
                        if (System.currentTimeMillis() - lastRequestTime < 1000) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            mDatingGreetDialog.showGreetDialog(type, listBaseEntity.getData(), selectedData.getAvatar(), selectedData.getUser_name(), false);
                        } else {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            mDatingGreetDialog.showGreetDialog(type, listBaseEntity.getData(), selectedData.getAvatar(), selectedData.getUser_name(), false);
                        }

                    } else {
                        Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                }
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                // Returning null satisfies the Kotlin Unit return type expected by Function2.
                return null;
            }
        });
    }

    /**
     * 收到本页发出的打招呼事件时，发送招呼
     *
     * @param event EventBus
     */
    public void onEvent(PaiGreetEvent event) {
        // Events with another tag are ignored. The uid and text id for sayHi come from the event
        // itself.
        if (event.getTag().equals(TAG)) {
            DatingHiUtil.instance.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }
}

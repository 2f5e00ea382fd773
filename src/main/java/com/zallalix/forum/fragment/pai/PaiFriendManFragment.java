/*
 * A fragment that loads lazily and shows recommended users in a two-column grid, with
 * swipe-to-refresh, paging as the user scrolls, and a greeting flow for a tapped user. lazyLoad
 * builds the list, adapter and layout, attaches listeners, then calls loadRecommend. loadRecommend
 * fetches the current page and either appends to dataList or, when needReset is set, replaces it.
 * The swipe, scroll-to-top and login-event paths set page back to 1 and set needReset before
 * loading. The adapter posts messages to PaiFriendHandler to start the greeting flow or another
 * load. Bus registration in init must be matched by unregistering in onDestroy.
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
import com.zallalix.forum.entity.pai.PaiFriendRecommendEntity;
import com.zallalix.forum.entity.pai.PaiHiEntity;
import com.zallalix.forum.fragment.pai.adapter.PaiFriendGoddessAdapter;
import com.zallalix.forum.util.DatingHiUtil;
import com.zallalix.forum.wedgit.dialog.PaiGreetDialog;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import callback.ApiCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

import api.PaiFriendApi;

import user.UserManager;

import app.dialog.ProgressDialogFactory;

public class PaiFriendManFragment extends BaseLazyFragment {
    public static final String TAG = "PaiFriendManFragment";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public GridLayoutManager layoutManager;

    public PaiFriendGoddessAdapter adapter;

    public List<PaiFriendRecommendEntity.PaiFriendRecommendData> dataList;
    public PaiFriendRecommendEntity.PaiFriendRecommendData selectedData;

    public Custom2btnDialog customDialog;
    public PaiFriendHandler handler = new PaiFriendHandler(this);

    /**
     * Next page to request: starts at 1 and goes up by one after each non-empty successful
     * response.
     */
    public int page = 1;
    /**
     * False while a request is in flight, so scroll-triggered loads do not stack up.
     */
    public boolean canLoad = true;
    public int lastUpdatedAt = 0;
    /**
     * Consumed by the next non-empty successful response, which clears the old list before
     * appending page 1.
     */
    public boolean needReset = false;
    /**
     * Incremented per request so callbacks can tell whether they belong to the newest load.
     */
    private int loadSeq = 0;

    private void loadRecommend() {
        canLoad = false;
        // Captures this request's number; if a refresh starts a newer load, the older callbacks
        // see a mismatch.
        final int requestSeq = ++loadSeq;
        ApiClient.getInstance().create(PaiFriendApi.class).getMeetList(page, 1, 0)
                .enqueue(new ApiCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
                    @Override
                    public void onAfter() {
                        // Only the newest request re-enables loading, so a stale completion cannot
                        // set canLoad while a newer request is pending.
                        if (requestSeq != loadSeq) {
                            return;
                        }
                        canLoad = true;
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable throwable, int errorType) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // With the full-screen loading view present, the failure is shown there
                        // with a retry that calls loadRecommend again; otherwise only the list
                        // footer changes state.
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(errorType);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadRecommend();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> response, int ret) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(response.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadRecommend();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> response) {
                        // Drops responses from superseded requests, so an old page cannot be
                        // appended after a refresh has reset the list.
                        if (requestSeq != loadSeq) {
                            return;
                        }
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        if (response.getData() != null && response.getData().size() > 0) {
                            // When needReset is set, the list is cleared rather than recreated, so
                            // the adapter keeps working on the same list instance.
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                            } else if (needReset) {
                                dataList.clear();
                                needReset = false;
                            }
                            dataList.addAll(response.getData());
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                adapter.setFooterState(1104);
                            }
                            // Records the updated_at of the last item received; for example, a
                            // page ending with an item whose updated_at is 500 leaves
                            // lastUpdatedAt at 500.
                            lastUpdatedAt = response.getData().get(response.getData().size() - 1).getUpdated_at();
                            // The page advances only on data; an empty response leaves page
                            // unchanged, so a later scroll asks for the same page again.
                            page++;
                        } else {
                            // 没有更多数据
                            adapter.setFooterState(1105);
                        }
                    }
                });
    }

    public ProgressDialog loadingDialog;
    public long lastLoadTime = 0;

    /**
     * Shows a spinner while the greeting texts for uid are fetched, then opens PaiGreetDialog
     * using selectedData, which the handler sets just before the call.
     */
    private void loadHiAndShow(final int uid) {
        // The progress dialog is created once and reused for later taps.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogFactory.createProgressDialog(mContext);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setMessage("正在加载中...");
        }
        // The time the spinner was shown, compared in the callback to decide whether to delay the
        // greeting dialog.
        lastLoadTime = System.currentTimeMillis();
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        DatingHiUtil.instance.loadPaiHi(uid, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(final BaseEntity<List<PaiHiEntity.PaiHiData>> f, Integer lastId) {
                // The dialog or error toast appears only when lastId is 0; in every case the
                // spinner is dismissed below.
                if (lastId == 0) {
                    if (f.getData() != null && f.getData().size() > 0) {
                        // The tag is TAG, which onEvent(PaiGreetEvent) checks to handle only
                        // greetings that carry this fragment's tag.
                        final PaiGreetDialog dialog = new PaiGreetDialog(mContext, TAG);
                        // If the data came back within 1000 ms, the greeting dialog opens 200 ms
                        // later. The dismiss after this branch runs straight away, so only the
                        // greeting dialog is held back, not the spinner's closing.
                        if (System.currentTimeMillis() - lastLoadTime < 1000) {
                            // 延迟
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    dialog.showGreetDialog(uid, f.getData(), selectedData.getAvatar(),
                                            selectedData.getUser_name(), false);
                                }
                            }, 200);
                        } else {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            dialog.showGreetDialog(uid, f.getData(), selectedData.getAvatar(),
                                    selectedData.getUser_name(), false);
                        }
                    } else {
                        Toast.makeText(mContext, "获取失败", Toast.LENGTH_SHORT).show();
                    }

                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                return null;
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend_goddess;
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
    }

    @Override
    public void lazyLoad() {
        // Shows the full-screen loading state for the first page; the callbacks of loadRecommend
        // later dismiss it or turn it into a failure view.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }

        dataList = new ArrayList<>();

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // The adapter shares dataList, so the appends in loadRecommend followed by
        // notifyDataSetChanged update the grid.
        adapter = new PaiFriendGoddessAdapter(mContext, dataList, handler);

        layoutManager = new GridLayoutManager(mContext, 2);
        // The span lookup asks the adapter for each position's view type; with 2 columns, type 3
        // takes the full row and every other item takes half.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the footer spans both columns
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

        // Listeners are attached before the first load so a refresh or scroll during that load is
        // handled.
        setupListeners();

        loadRecommend();
    }

    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe sets the same three fields as the other refresh paths, so the load
                // fetches page 1 and replaces the list.
                needReset = true;
                page = 1;
                lastUpdatedAt = 0;
                loadRecommend();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads more only when scrolling stops with the last adapter position visible. For
                // example, with 11 items and lastVisiblePosition 10, 10 + 1 == 11 triggers a load.
                // canLoad stops a second request while one is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ((lastVisiblePosition + 1) == adapter.getItemCount())) {
                    if (canLoad) {
                        adapter.setFooterState(1103);
                        loadRecommend();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Tracked on every scroll event because onScrollStateChanged does not supply the
                // visible range.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Like onRefresh, this sets needReset and resets page, so the delayed load fetches page 1 and
     * replaces the list.
     */
    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            // Skipped while a refresh is already running, so repeated calls do not queue extra
            // delayed loads.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        needReset = true;
                        page = 1;
                        lastUpdatedAt = 0;
                        loadRecommend();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Same reset and 1000 ms delayed load as scrollToTopAndRefresh, but the list scrolls to the
     * top with an animation instead of jumping.
     */
    @Override
    public void smoothScrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        needReset = true;
                        page = 1;
                        lastUpdatedAt = 0;
                        loadRecommend();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            // Detaching the adapter releases the RecyclerView's hold on it when the fragment is
            // destroyed.
            recyclerView.setAdapter(null);
        }
        // Matches the register in init; after this the fragment no longer receives greeting or
        // login events.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PaiGreetEvent event) {
        // Greeting events are handled only when their tag equals TAG, so events tagged for other
        // screens are ignored here.
        if (event.getTag().equals(TAG)) {
            DatingHiUtil.instance.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * After login the list is reloaded from page 1 and replaced, without the 1000 ms delay used by
     * the scroll-to-top paths.
     */
    public void onEvent(LoginEvent event) {
        page = 1;
        needReset = true;
        loadRecommend();
    }

    /**
     * Receives messages from the adapter. Message 0 carries the tapped item in obj and its uid in
     * arg1. Message 1103 requests another page.
     */
    public class PaiFriendHandler extends Handler {

        public WeakReference<PaiFriendManFragment> fragmentRef;

        public PaiFriendHandler(PaiFriendManFragment fragment) {
            fragmentRef = new WeakReference<PaiFriendManFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null) {
                switch (msg.what) {
                    case 0x0:
                        // Guests are sent to LoginActivity instead, and selectedData is left
                        // unchanged.
                        if (UserManager.getInstance().isLogin()) {
                            // Must be set before loadHiAndShow, whose callback reads the avatar
                            // and user name from selectedData.
                            selectedData = (PaiFriendRecommendEntity.PaiFriendRecommendData) msg.obj;
                            loadHiAndShow(msg.arg1);
                        } else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;

                    case 1103:
                        loadRecommend();
                        break;
                }
            }
        }
    }
}

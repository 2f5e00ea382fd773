/*
 * Shows the logged-in user's own published posts as a paged list that can be narrowed to a picked
 * month and refreshed by pulling down. Month picks, pull-down, scrolling to the end, login events,
 * lazy loading and adapter message 1 all funnel into loadData. loadData marks loading and requests
 * the current page and time. On success it appends the items, and onPageResult then advances the
 * page or marks the end. The refreshable flag switches pull-down, a leading placeholder item, the
 * empty message and item editing.
 */
package com.zallalix.forum.activity.My.mypai;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.adapter.MyPaiPublishAdapter;
import com.zallalix.forum.util.NavigationUtils;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.my.NewMyPublishOrReplyEntity;
import com.cyrofen.base.entity.my.PaiImageEntity;
import com.cyrofen.base.wedgit.dialog.YearMonthDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ActivityStackUtils;

import callback.ApiCallback;

import app.util.date.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;

import user.UserManager;

public class MyPublishPaiFragment extends BaseLazyFragment {
    public static final int PAGE_SIZE = 10;
    public static final int FIRST_PAGE = 1;
    /**
     * Next page to request; starts at 1, is reset to 1 by every full reload and is raised only
     * when a page returns items.
     */
    public int page = 1;
    /**
     * Only the very first loadData shows the full-screen loading view; later calls show the
     * footer's loading state instead.
     */
    public boolean firstLoad = true;
    /**
     * Set at the start of each request and cleared by each result path, it keeps the scroll
     * listener from starting a second load while one is running.
     */
    public boolean loading = false;
    /**
     * init reads it once for the swipe layout's starting state and it is read again on every
     * scroll and first-page result, so set it through setRefreshable before init runs.
     */
    public boolean refreshable = true;

    public YearMonthDialog yearMonthDialog;

    /**
     * Month filter in seconds, sent with every request; it stays 0 until a month is picked and
     * returns to 0 on pull-down.
     */
    public long selectTime;
    public MyPaiPublishAdapter adapter;
    // Message 1 from the adapter triggers a reload
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                MyPublishPaiFragment.this.loadData();
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_date_select)
    TextView tvDate;

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_pai_list;
    }

    @Override
    public void init() {
        ButterKnife.bind(getActivity());
        MyApplication.getBus().register(this);
        // The label starts at the current year and month while selectTime stays 0, so the first
        // request sends 0 as its time.
        this.tvDate.setText(DateUtils.getCurrentYear() + "/" + DateUtils.getCurrentMonth());
        this.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built on the first tap and reused, so later taps open it at the
                // last picked time.
                if (MyPublishPaiFragment.this.yearMonthDialog == null) {
                    MyPublishPaiFragment.this.yearMonthDialog = new YearMonthDialog(MyPublishPaiFragment.this.getActivity());
                }
                MyPublishPaiFragment.this.yearMonthDialog.showWithDate(MyPublishPaiFragment.this.selectTime, true, new YearMonthDialog.ClickSureListener() {
                    @Override
                    public void getSelectDate(String date) {
                        // An empty pick leaves the label, filter and list untouched.
                        if (TextUtils.isEmpty(date)) {
                            return;
                        }
                        // Drops the day after the last dash and turns the remaining dashes into
                        // slashes, so a yyyy-MM-dd value shows as yyyy/MM.
                        MyPublishPaiFragment.this.tvDate.setText("" + date.substring(0, date.lastIndexOf("-")).replace("-", "/"));
                        // Parsed in milliseconds and divided by 1000 to store seconds; the page
                        // goes back to 1 so the list restarts at the picked month.
                        MyPublishPaiFragment.this.selectTime = DateUtils.parseTime(date, new SimpleDateFormat("yyyy-MM-dd")) / 1000;
                        MyPublishPaiFragment.this.page = 1;
                        MyPublishPaiFragment.this.loadData();
                    }
                });
            }
        });
        this.swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down clears the month filter and sets the label back to the current month
                // before reloading page 1.
                MyPublishPaiFragment.this.selectTime = 0L;
                MyPublishPaiFragment.this.tvDate.setText(DateUtils.getCurrentYear() + "/" + DateUtils.getCurrentMonth());
                MyPublishPaiFragment.this.page = 1;
                MyPublishPaiFragment.this.loadData();
            }
        });
        this.adapter = new MyPaiPublishAdapter(this.mContext, getActivity(), this.handler);
        this.recyclerView.setAdapter(this.adapter);
        // Vertical, not reversed.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerViewUtil.setDefaultAnimator(this.recyclerView);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is the idle scroll state; with 11 items and a last visible index of 10
                // the end is in view, so the next page loads unless a request is already running.
                if (newState == 0 && this.lastVisibleItem + 1 == MyPublishPaiFragment.this.adapter.getItemCount() && !MyPublishPaiFragment.this.loading) {
                    MyPublishPaiFragment.this.adapter.setFooterState(1);
                    MyPublishPaiFragment.this.loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (MyPublishPaiFragment.this.refreshable) {
                    // Pull-down is allowed only while the list cannot scroll further up, that is,
                    // when it is at its top; when not refreshable this is skipped and the layout
                    // stays disabled.
                    MyPublishPaiFragment.this.swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }
                this.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        this.swipeRefreshLayout.setEnabled(this.refreshable);
        loadOrShowLogin();
    }

    /**
     * A logged-in user gets page 1 loaded; otherwise no request is made and the empty view offers
     * a tap that opens the login page.
     */
    public void loadOrShowLogin() {
        if (UserManager.getInstance().isLogin()) {
            this.page = 1;
            loadData();
            return;
        }
        this.loadingView.showEmptyWithImage(ConfigHelper.getGoLoginDrawable(this.mContext), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
        this.loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationUtils.openLoginPage(MyPublishPaiFragment.this.mContext);
            }
        });
    }

    @Override
    public void lazyLoad() {
        this.page = 1;
        loadData();
    }

    private void loadData() {
        this.loading = true;
        if (this.firstLoad) {
            this.loadingView.showLoading(false);
            this.firstLoad = false;
        } else {
            this.adapter.setFooterState(1);
        }
        // The first argument is fixed at 0; page and selectTime are read at call time, so callers
        // must set them before calling.
        ApiClient.getInstance().create(UserService.class).myPaipublish(0, this.page, this.selectTime).enqueue(new ApiCallback<BaseEntity<NewMyPublishOrReplyEntity>>() {
            @Override
            public void onAfter() {
                try {
                    if (MyPublishPaiFragment.this.swipeRefreshLayout != null && MyPublishPaiFragment.this.swipeRefreshLayout.isRefreshing()) {
                        MyPublishPaiFragment.this.swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception unused) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<NewMyPublishOrReplyEntity>> call, Throwable t, int httpCode) {
                try {
                    Toast.makeText(ActivityStackUtils.getTopActivity(), ActivityStackUtils.getContext().getResources().getString(R.string.loading_failed), Toast.LENGTH_SHORT).show();
                    MyPublishPaiFragment.this.adapter.setFooterState(3);
                    // Only a failed first page replaces the list with the failed view, whose tap
                    // retries the same page; later pages only show the footer's failed state.
                    if (MyPublishPaiFragment.this.page == 1) {
                        MyPublishPaiFragment.this.loadingView.showFailed(false, httpCode);
                        MyPublishPaiFragment.this.loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MyPublishPaiFragment.this.loadData();
                            }
                        });
                    }
                } catch (Resources.NotFoundException unused) {
                }
                // Kept outside the try so loading is cleared even if the string lookup throws.
                MyPublishPaiFragment.this.loading = false;
            }

            @Override
            public void onOtherRet(BaseEntity<NewMyPublishOrReplyEntity> baseEntity, int ret) {
                // A reply with a non-success code is handled like a network failure, and the code
                // is passed on in place of the HTTP status.
                MyPublishPaiFragment.this.loadingView.hideLoading();
                MyPublishPaiFragment.this.adapter.setFooterState(3);
                if (MyPublishPaiFragment.this.page == 1) {
                    MyPublishPaiFragment.this.loadingView.showFailed(false, ret);
                    MyPublishPaiFragment.this.loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyPublishPaiFragment.this.loadData();
                        }
                    });
                }
                MyPublishPaiFragment.this.loading = false;
            }

            @Override
            public void onSuc(BaseEntity<NewMyPublishOrReplyEntity> baseEntity) {
                MyPublishPaiFragment.this.loadingView.hideLoading();
                // A ret other than 0 only clears loading and leaves the list and footer as they
                // were.
                if (baseEntity.getRet() == 0) {
                    // Counted before the placeholder is inserted, so the placeholder never makes
                    // an empty page look non-empty to onPageResult.
                    int size = baseEntity.getData().getFeed().size();
                    if (MyPublishPaiFragment.this.page == 1) {
                        MyPublishPaiFragment.this.adapter.clearFeeds();
                        // The empty message appears only when not refreshable, because in
                        // refreshable mode the placeholder keeps the list from being empty.
                        if (size == 0 && !MyPublishPaiFragment.this.refreshable) {
                            MyPublishPaiFragment.this.loadingView.showEmpty("空空如也~还没发过圈子哦~", false);
                        }
                        // Built only for page 1 and put at index 0, so it sits ahead of the first
                        // real post.
                        if (MyPublishPaiFragment.this.refreshable) {
                            // Leading placeholder entry with a local image resource id as its url
                            NewMyPublishOrReplyEntity.FeedEntity feedEntity = new NewMyPublishOrReplyEntity.FeedEntity();
                            NewMyPublishOrReplyEntity.DataEntity dataEntity = new NewMyPublishOrReplyEntity.DataEntity();
                            ArrayList<PaiImageEntity> arrayList = new ArrayList<>();
                            PaiImageEntity imageEntity = new PaiImageEntity();
                            imageEntity.setUrl("2131756271");
                            imageEntity.setH("111");
                            imageEntity.setW("111");
                            arrayList.add(imageEntity);
                            dataEntity.setImages(arrayList);
                            dataEntity.setDateline("" + System.currentTimeMillis() / 1000);
                            dataEntity.setContent("");
                            feedEntity.setData(dataEntity);
                            baseEntity.getData().getFeed().add(0, feedEntity);
                        }
                    }
                    MyPublishPaiFragment.this.adapter.addFeeds(baseEntity.getData().getFeed());
                    MyPublishPaiFragment.this.adapter.setEditable(MyPublishPaiFragment.this.refreshable);
                    MyPublishPaiFragment.this.onPageResult(size);
                }
                MyPublishPaiFragment.this.loading = false;
            }
        });
    }

    /**
     * A page with items advances the page and sets footer state 4; an empty one keeps the page and
     * tells the footer whether it was the first. With 10 items on page 1 the page becomes 2, and
     * if page 2 then returns 0, updateFooter gets false.
     */
    private void onPageResult(int size) {
        if (size != 0) {
            this.page++;
            this.adapter.setFooterState(4);
            return;
        }
        this.adapter.updateFooter(2, this.page == 1);
    }

    @Override
    public void onDestroy() {
        // The adapter drops its bus registration first, and the fragment drops its own
        // registration, made in init, after the base class finishes.
        this.adapter.unregisterBus();
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(LoginEvent loginEvent) {
        this.page = 1;
        loadData();
    }

    public void onEvent(LoginOutEvent loginOutEvent) {
        // Re-checks login, so a logged-out user sees the login prompt and no request is sent.
        loadOrShowLogin();
    }
}

/*
 * Shows one service account's detail screen. On start it reads the account id from the "sid" query
 * parameter of a VIEW intent or from the "service_id" extra, then fetches page 1 of the account's
 * info and messages into a RecyclerView. Each server message holds several items, which are
 * flattened into one list with a divider type; the inner decoration uses that type to draw a thick
 * section gap or a thin inset line. The fields page, loading and hasMore link pull-to-refresh, the
 * scroll loader and the network callback. A toolbar menu offers profile, notice, unfollow and
 * report actions, each updating the adapter's header data in place.
 */
package com.zallalix.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.ServiceDetailAdapter;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.BottomListDialog;
import com.zallalix.forum.wedgit.ServiceDetailBottomDialog;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.service.ServiceDetailEntity;
import com.cyrofen.base.entity.chat.service.ServiceItemEntity;
import com.cyrofen.base.entity.chat.service.ServiceMessageEntity;
import com.cyrofen.base.entity.chat.service.ServiceNoticeStatusEntity;
import com.cyrofen.base.util.ChatUtil;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.miterix.utilslibrary.DensityUtils;
import network.ApiClient;
import app.api.ChatApi;
import api.login.ChatGroupApi;
import callback.ApiCallback;
import retrofit2.Call;
import user.UserManager;
import app.dialog.ProgressDialogFactory;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailActivity extends BaseActivity {

    public ProgressDialog progressDialog;
    public BottomListDialog optionsDialog;
    public LinearLayoutManager layoutManager;
    public ServiceDetailAdapter adapter;
    /**
     * Next page to request. It starts at 1, refresh resets it to 1, and it only advances after a
     * page comes back with rows.
     */
    public int page = 1;
    /**
     * True from the start of loadDetail until its onAfter. The scroll loader reads it so that
     * requests don't overlap.
     */
    public boolean loading = false;
    /**
     * Cleared when a page comes back empty, which stops the scroll loader from asking for more.
     */
    public boolean hasMore = true;
    /**
     * Stays 0 when a deep link has a missing or non-numeric sid, and is -1 when the "service_id"
     * extra is absent.
     */
    public int serviceId;
    /**
     * Owner uid taken from the page-1 response. It is 0 until that response arrives, and the
     * profile, chat and unfollow actions use it.
     */
    public int targetUid;
    public ServiceDetailBottomDialog serviceBottomDialog;
    // the adapter sends 1103 to ask for a full reload
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1103) {
                reloadWithLoading();
            }
        }
    };

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;

    @BindView(R.id.rl_expand)
    RelativeLayout rlExpand;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_detail);
        // A VIEW intent carries the id as a URI query parameter; any other launch passes it as an
        // int extra.
        String action = getIntent().getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // parseInt throws NumberFormatException for a null or non-numeric value; that
                    // is swallowed, so serviceId keeps its default of 0.
                    serviceId = Integer.parseInt(uri.getQueryParameter("sid"));
                } catch (NumberFormatException ignore) {
                }
            }
        } else {
            serviceId = getIntent().getIntExtra("service_id", -1);
        }
        setSlideBack();
        // Binding must come before the toolbar call and initView, because both touch bound views.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        // Must follow initView, because refresh calls adapter.cleanData on the adapter created
        // there.
        reloadWithLoading();
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(() -> refresh(false));
        layoutManager = new LinearLayoutManager(mContext);
        // serviceId is passed once here, so it must be resolved before initView runs; the handler
        // lets the adapter request a reload.
        adapter = new ServiceDetailAdapter(mContext, handler, serviceId);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ServiceDividerDecoration(mContext));
        // Preloading is off with offset 0, so the next page is fetched only when the loader
        // reports the end; isLoading and hasMoreData gate each fetch.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public int getPreLoadOffset() {
                return 0;
            }

            @Override
            public boolean openPreLoad() {
                return false;
            }

            @Override
            public void getMoreData() {
                // footer state while the next page loads
                adapter.setFooterState(1103);
                // The footer is the last adapter position, so only that row is redrawn.
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                // page already points at the next unfetched page, because loadDetail advances it
                // only on a non-empty result.
                loadDetail(page);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }
        }));
        // The retry tap on the failure view restarts from page 1 with the full loading view.
        mLoadingView.setOnFailedClickListener(v -> {
            reloadWithLoading();
        });
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Swipe-to-refresh passes false because the swipe indicator already shows progress. hasMore is
     * not reset here; the page-1 result sets it again.
     */
    public final void refresh(boolean showLoading) {
        if (showLoading) {
            mLoadingView.showLoading(true);
        }
        adapter.cleanData();
        page = 1;
        loadDetail(page);
    }

    public final void reloadWithLoading() {
        refresh(true);
    }

    /**
     * Reserves and paints a gap below each message row. The gap is 5dp and full width after the
     * last item of a message (divider type 0); otherwise it is a 1px line inset 20dp from the
     * left.
     */
    public class ServiceDividerDecoration extends RecyclerView.ItemDecoration {

        public Paint paint;
        public int dividerHeight;
        public int sectionHeight;
        public int dividerColor = Color.parseColor("#E5E5E5");
        public int sectionColor = Color.parseColor("#F7F7F7");
        public int dividerInset;

        public ServiceDividerDecoration(Context context) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(sectionColor);
            dividerHeight = 1;
            sectionHeight = DensityUtils.dp2px(context, 5.0F);
            dividerInset = DensityUtils.dp2px(context, 20.0F);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int pos = recyclerView.getChildAdapterPosition(view);
            // Position 0 and the last position get no gap. Row p reads item p-1, so position 1
            // uses the first item of the list.
            if (pos > 0 && pos < adapter.getItemCount() - 1) {
                List<ServiceItemEntity> list = adapter.getItems();
                if (list.get(pos - 1).getDividerType() == 0) {
                    outRect.bottom = sectionHeight;
                } else {
                    outRect.bottom = dividerHeight;
                }
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int childCount = parent.getChildCount();
            int left = 0, top = 0, right, bottom = 0;
            for (int i = 0; i < childCount; i++) {
                final View view = parent.getChildAt(i);
                // A row being removed reports -1, which the pos > 0 test also skips.
                int pos = recyclerView.getChildAdapterPosition(view);
                if (pos > 0 && pos < adapter.getItemCount() - 1) {
                    List<ServiceItemEntity> list = adapter.getItems();
                    if (list.get(pos - 1).getDividerType() == 0) {
                        // Paints inside the space that getItemOffsets reserved just below the
                        // child.
                        top = view.getBottom();
                        bottom = top + sectionHeight;
                        left = 0;
                        right = parent.getWidth();
                        // The colour is set for each row because both kinds of gap share one
                        // Paint.
                        paint.setColor(sectionColor);
                        c.drawRect(left, top, right, bottom, paint);
                    } else {
                        top = view.getBottom();
                        bottom = top + dividerHeight;
                        left = dividerInset;
                        right = parent.getWidth();
                        paint.setColor(dividerColor);
                        c.drawRect(left, top, right, bottom, paint);
                    }

                }
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }

    /**
     * onAfter runs on every outcome, so loading is cleared and the swipe indicator stops even on
     * failure. Failures and non-success codes show the failed view. Page 1 replaces the header
     * data, and later pages append rows.
     */
    private void loadDetail(final int _page) {
        loading = true;
        ApiClient.getInstance().create(ChatGroupApi.class).getServiceAccountInfo(serviceId, _page).enqueue(new ApiCallback<BaseEntity<ServiceDetailEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<ServiceDetailEntity.DataEntity>> call, Throwable t, int code) {
                mLoadingView.showFailed(true, code);
            }

            @Override
            public void onOtherRet(BaseEntity<ServiceDetailEntity.DataEntity> result, int ret) {
                mLoadingView.showFailed(true, result.getRet());
            }

            @Override
            public void onSuc(BaseEntity<ServiceDetailEntity.DataEntity> result) {
                try {
                    // Only the first page sets targetUid and the header data and reveals the menu
                    // button, so the menu stays hidden until a page-1 success.
                    if (_page == 1) {
                        if (result.getData().getMessage() == null || result.getData().getMessage().size() == 0) {
                            // footer state for an empty first page
                            adapter.setFooterState(1107);
                            hasMore = false;
                        } else {
                            adapter.setFooterState(1104);
                            // After a non-empty first page, page goes from 1 to 2 for the next
                            // scroll fetch.
                            page += 1;
                            hasMore = true;
                        }
                        mLoadingView.dismissLoadingView();
                        rlExpand.setVisibility(View.VISIBLE);
                        targetUid = result.getData().getUid();
                        adapter.setData(result.getData());
                        adapter.addItems(flattenMessages(result.getData().getMessage()));
                        adapter.notifyDataSetChanged();
                    } else {
                        List<ServiceItemEntity> tmp = flattenMessages(result.getData().getMessage());
                        if (tmp == null || tmp.size() == 0) {
                            // footer state when no further pages exist
                            adapter.setFooterState(1105);
                            hasMore = false;
                            adapter.notifyItemChanged(adapter.getItemCount() - 1);
                        } else {
                            adapter.setFooterState(1104);
                            page += 1;
                            hasMore = true;
                            // For example, with 5 new rows and a count of 12 afterwards, rows 6 to
                            // 10 are announced as inserted and 11 stays the footer.
                            adapter.addItems(tmp);
                            // The count already includes the new rows, so the start index steps
                            // back over the footer and the rows just added.
                            adapter.notifyItemRangeInserted(adapter.getItemCount() - 1 - tmp.size(), tmp.size());
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * Each item is modified in place and added to the result, not copied. It gets its message's
     * type, push time and id as a string, and its divider type is 0 when it is the last of its
     * message and 1 otherwise. For example, messages with 3 and 1 items give divider types 1, 1,
     * 0, 0.
     */
    public final List<ServiceItemEntity> flattenMessages(List<ServiceMessageEntity> list) {
        List<ServiceItemEntity> result = new ArrayList<>();
        for (ServiceMessageEntity msg : list) {
            for (ServiceItemEntity item : msg.getItems()) {
                if (msg.getItems().indexOf(item) == msg.getItems().size() - 1) {
                    item.setDividerType(0);
                } else {
                    item.setDividerType(1);
                }
                item.setType(msg.getType());
                item.setPushAt(msg.getPushAt());
                item.setMessageId(msg.getMessageId() + "");
                result.add(item);
            }
        }
        return result;
    }

    /**
     * A logged-out user is sent to login; otherwise a chat opens with the account owner.
     * Exceptions are swallowed.
     */
    public final void reportUser() {
        try {
            if (!UserManager.getInstance().isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                ChatUtil.openChat(mContext, targetUid);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * One dialog is created on first use and reused after that; only its title changes between
     * calls.
     */
    public final void showProgress(String title) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setTitle(title);
        progressDialog.show();
    }

    public final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sends only the service id, with no desired state. On ret 0 the returned ignore-notice status
     * is copied into the header data and row 0 is redrawn. Failures only dismiss the progress
     * dialog.
     */
    public final void toggleServiceNotice() {
        showProgress("加载中...");
        ApiClient.getInstance().create(UserService.class).serviceNotice(serviceId).enqueue(new ApiCallback<BaseEntity<ServiceNoticeStatusEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                dismissProgress();
            }

            @Override
            public void onFail(Call<BaseEntity<ServiceNoticeStatusEntity.DataEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<ServiceNoticeStatusEntity.DataEntity> result, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<ServiceNoticeStatusEntity.DataEntity> result) {
                if (result.getRet() == 0) {
                    adapter.getData().setIgnoreNotice(result.getData().getIgnoreNotice());
                    adapter.notifyItemChanged(0);
                }
            }
        });
    }

    /**
     * Passes 0 as the follow flag. On ret 0 the follow state and follower count are updated
     * locally with no refetch, so 10 followers become 9.
     */
    public final void unfollowUser() {
        showProgress("取消中...");
        ApiClient.getInstance().create(UserService.class).followUser(targetUid + "", 0).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                dismissProgress();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> result, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<String> result) {
                if (result.getRet() == 0) {
                    ServiceDetailEntity.DataEntity entity = adapter.getData();
                    entity.setIsFollow(0);
                    int followers = entity.getFollowers() - 1;
                    adapter.getData().setFollowers(followers);
                    adapter.notifyItemChanged(0);
                }
            }
        });
    }

    @OnClick({R.id.rl_finish, R.id.rl_expand})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_expand:
                // Labels are rebuilt on each tap. ignoreNotice 0 offers closing notices and any
                // other value offers opening them. Unfollow appears only when isFollow is 1.
                if (UserManager.getInstance().isLogin()) {
                    final List<String> labels = new ArrayList<>();
                    labels.add(getString(R.string.view_person_home));
                    if (adapter.getData().getIgnoreNotice() == 0) {
                        labels.add(getString(R.string.close_service_notice));
                    } else {
                        labels.add(getString(R.string.open_service_notice));
                    }
                    if (adapter.getData().getIsFollow() == 1) {
                        labels.add(getString(R.string.cancel_follow));
                    }
                    labels.add(getString(R.string.report));
                    // The dialog is created once, and setItems replaces the labels so that a stale
                    // list is never shown.
                    if (optionsDialog == null)
                        optionsDialog = new BottomListDialog(mContext, labels);
                    optionsDialog.setItems(labels);
                    optionsDialog.setItemClickListener(new BottomListDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Matches by label text rather than position, because the report entry
                            // moves up a slot when unfollow is absent.
                            if (labels.get(position).equals(getString(R.string.view_person_home))) {
                                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                                intent.putExtra("uid", targetUid + "");
                                mContext.startActivity(intent);
                            } else if (labels.get(position).equals(getString(R.string.close_service_notice))) {
                                toggleServiceNotice();
                            } else if (labels.get(position).equals(getString(R.string.open_service_notice))) {
                                toggleServiceNotice();
                            } else if (labels.get(position).equals(getString(R.string.report))) {
                                reportUser();
                            } else if (labels.get(position).equals(getString(R.string.cancel_follow))) {
                                unfollowUser();
                            }
                            optionsDialog.dismiss();
                        }
                    });
                    optionsDialog.show();
                } else {
                    // Logged-out users go through the router's login path with an empty link.
                    UrlRouter.openLinkWithLogin(mContext, "", true);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}

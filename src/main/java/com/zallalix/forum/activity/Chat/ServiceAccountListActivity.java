/*
 * Shows the service-account list: init inflates and binds the layout, installs a divider
 * decoration and a pull-to-refresh listener, shows the loading view and calls loadData. loadData
 * sends ChatGroupApi.getServiceAccountList() asynchronously. On success the loading view is
 * dismissed and the adapter gets the list; a failure or another return code puts the loading view
 * in its failed state, with a click handler that shows loading and calls loadData again. Pulling
 * to refresh calls loadData and empties the adapter, and the reply refills it. Every path uses the
 * one mLoadingView inherited from BaseActivity.
 */
package com.zallalix.forum.activity.Chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.login.ChatGroupApi;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import network.ApiClient;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.ServiceAccountListAdapter;
import com.zallalix.forum.entity.chat.EnterServiceListEntity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.miterix.utilslibrary.DensityUtils;
import callback.ApiCallback;
import retrofit2.Call;

import java.util.List;

/**
 * Lists service accounts in a pull-to-refresh RecyclerView; data comes from ChatGroupApi.getServiceAccountList() and
 * the shared loading view shows progress, failure and retry.
 */
public class ServiceAccountListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by the generated binding when ButterKnife.bind runs in init, and set back to null by
     * its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public LinearLayoutManager layoutManager;
    /**
     * Created in setupRecyclerView before any listener is installed, because both the refresh
     * listener and loadData's callback use it.
     */
    public ServiceAccountListAdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the binding can find recyclerView,
        // swipeRefreshLayout and rl_finish.
        setContentView(R.layout.activity_service_account_list);
        ButterKnife.bind(this);
        setSlideBack();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        setupRecyclerView();
        initListener();
        // The loading view is shown before the first request; onSuc dismisses it, and the failure
        // paths switch it to failed.
        mLoadingView.showLoading();
        loadData();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Reached through the binding's debounced listener on rl_finish; the id check keeps any other
     * view from closing the screen.
     */
    @Override
    @OnClick(R.id.rl_finish)
    public void onClick(View v) {
        if (v.getId() == R.id.rl_finish) {
            finish();
        }
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // enqueue returns at once, so clear() empties the adapter while the request is in
                // flight, and the reply's updateData then repopulates it.
                reloadList(ServiceAccountListActivity.this);
                adapter.clear();
            }
        });
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(mContext);
        adapter = new ServiceAccountListAdapter(mContext);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 分割线
     */
    public class DividerDecoration extends RecyclerView.ItemDecoration {
        public int dividerHeight;
        public Paint dividerPaint;
        public int dividerStart;

        /**
         * The divider is a 1-pixel grey bar that starts 15dp from the left edge, converted to
         * pixels by DensityUtils, and runs to the RecyclerView's right edge.
         */
        public DividerDecoration(Context context) {
            dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dividerPaint.setColor(Color.parseColor("#E5E5E5"));
            dividerHeight = 1;
            dividerStart = DensityUtils.dp2px(context, 15.0F);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Reserves dividerHeight pixels under every item, the last included, so the bar drawn
            // in onDraw sits in that gap instead of over the next row.
            outRect.bottom = dividerHeight;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // Only attached children are visited, so bars are drawn just for rows on screen. Each
            // bar spans from the child's bottom to bottom + dividerHeight; a child ending at y=120
            // gets a bar covering 120 to 121.
            for (int i = 0; i < parent.getChildCount(); i++) {
                int bottom = parent.getChildAt(i).getBottom();
                c.drawRect(dividerStart, bottom, parent.getWidth(), bottom + dividerHeight, dividerPaint);
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }

    /**
     * 重新加载列表
     */
    public static void reloadList(ServiceAccountListActivity activity) {
        // Used by the refresh listener; it delegates to the instance's loadData.
        activity.loadData();
    }

    /**
     * 获取显示加载界面
     */
    public static LoadingView getLoadingViewForSuccess(ServiceAccountListActivity activity) {
        // Each getLoadingView* method returns the same activity.mLoadingView; the name only marks
        // which callback path asks for it.
        return activity.mLoadingView;
    }

    /**
     * 获取显示加载界面
     */
    public static LoadingView getLoadingViewForOtherRet(ServiceAccountListActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * 获取重试加载界面
     */
    public static LoadingView getLoadingViewForOtherRetRetry(ServiceAccountListActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * 获取错误加载界面
     */
    public static LoadingView getLoadingViewForOtherRetError(ServiceAccountListActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * 获取显示加载界面
     */
    public static LoadingView getLoadingViewForFail(ServiceAccountListActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * 获取重试加载界面
     */
    public static LoadingView getLoadingViewForFailRetry(ServiceAccountListActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * 获取错误加载界面
     */
    public static LoadingView getLoadingViewForFailError(ServiceAccountListActivity activity) {
        return activity.mLoadingView;
    }

    public final void loadData() {
        // A new API proxy is built from the shared ApiClient on each call, so every retry and
        // refresh sends a fresh request.
        ChatGroupApi chatApi = ApiClient.getInstance().create(ChatGroupApi.class);
        ApiCallback<BaseEntity<List<EnterServiceListEntity.DataEntity>>> apiCallback = new ApiCallback<BaseEntity<List<EnterServiceListEntity.DataEntity>>>() {
            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner; this also covers loads started by init or by
                // a retry, where no spinner was showing.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> call, Throwable throwable, int tag) {
                try {
                    // tag goes to showFailed, which chooses the failed state shown; the listener
                    // set next turns a tap on that state into a retry.
                    getLoadingViewForFail(ServiceAccountListActivity.this).showFailed(tag);
                    getLoadingViewForFailError(ServiceAccountListActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Loading is shown again before the new request so that onSuc or a
                            // failure path can switch the view once more.
                            getLoadingViewForFailRetry(ServiceAccountListActivity.this).showLoading();
                            loadData();
                        }
                    });
                } catch (Exception e) {

                }

            }

            @Override
            public void onOtherRet(BaseEntity<List<EnterServiceListEntity.DataEntity>> body, int code) {

                try {
                    // A reply with another return code is handled like a network failure: the code
                    // goes to showFailed, and the same retry cycle applies.
                    getLoadingViewForOtherRet(ServiceAccountListActivity.this).showFailed(code);
                    getLoadingViewForOtherRetError(ServiceAccountListActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getLoadingViewForOtherRetRetry(ServiceAccountListActivity.this).showLoading();
                            loadData();
                        }
                    });
                } catch (Exception e) {

                }

            }


            @Override
            public void onSuc(BaseEntity<List<EnterServiceListEntity.DataEntity>> data) {
                getLoadingViewForSuccess(ServiceAccountListActivity.this).dismissLoadingView();
                // true is passed to updateData on every success; the adapter defines what it
                // means. A null data list reaches the adapter unchanged, which adds nothing for it.
                adapter.updateData(data.getData(), true);
            }
        };
        // enqueue runs the request asynchronously; its outcome reaches the callback methods above.
        chatApi.getServiceAccountList().enqueue(apiCallback);
    }
}

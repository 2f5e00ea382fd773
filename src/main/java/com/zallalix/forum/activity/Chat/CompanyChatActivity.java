/*
 * Shows a pull-to-refresh list of chat groups fetched from ChatGroupApi and lets the user mark one
 * group as related through a second request. init builds the layout and the list, registers the
 * refresh and item listeners, shows the loading view and starts loadChatGroups. Each refresh
 * reruns the same request with the same page value. A tap on an item's relate control shows a
 * shared spinner dialog and calls relateGroup. When that request succeeds, it rewrites the relate
 * flag of every loaded group so only the tapped position keeps 1. The progressDialog field is
 * created lazily and shared by all relate requests and by onDestroy.
 */
package com.zallalix.forum.activity.Chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.ChatGroupConnectedHomePageAdapter;
import com.zallalix.forum.entity.chat.ChatGroupConnectedHomePageEntity;
import com.zallalix.forum.entity.chat.RelateEntity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import callback.ApiCallback;
import app.dialog.ProgressDialogFactory;
import network.ApiClient;
import retrofit2.Call;

public class CompanyChatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These view fields are filled by ButterKnife.bind(this) in init, so they are null until that
     * call has run.
     */
    @BindView(R.id.rv_group_chat_activity)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_chat_group_name)
    TextView TvChatGroupName;

    public LinearLayoutManager layoutManager;
    public ChatGroupConnectedHomePageAdapter adapter;
    public ProgressDialog progressDialog;
    /**
     * Page index sent with the home-page request; every load, including pull-to-refresh, passes
     * the current value unchanged.
     */
    public int page = 0;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because bind looks up the annotated
        // views in it; setupRecyclerView and initListener then rely on those bound views.
        setContentView(R.layout.activity_company_chat);
        ButterKnife.bind(this);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Removes the toolbar's default start and end insets so its content reaches both edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        // setupRecyclerView has to run before initListener, because the item click listener is
        // only attached when adapter is already non-null.
        setupRecyclerView();
        initListener();
        // The loading view stays up until the first response arrives; onSuc dismisses it, while
        // onFail and onOtherRet replace it with a failed state.
        mLoadingView.showLoading();
        loadChatGroups();
    }

    public final void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(mContext);
        adapter = new ChatGroupConnectedHomePageAdapter(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadChatGroups();
            }
        });
        if (adapter != null)
            adapter.setListener(new ChatGroupConnectedHomePageAdapter.OnRelateClickListener() {
                @Override
                public void onRelateClick(int adapterPosition, int groupId) {
                    // The dialog is built once on the first tap and reused for later taps;
                    // relateGroup's callbacks dismiss it on every outcome except a thrown
                    // exception.
                    if (progressDialog == null) {
                        progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("正在关联...");
                    }
                    progressDialog.show();
                    relateGroup(adapterPosition, groupId);
                }
            });
    }

    @OnClick({R.id.rl_finish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes the activity directly instead of going through the superclass handler.
        finish();
    }


    /**
     * Requests the group list for the current page and routes the response. A non-empty list goes
     * to adapter.updateGroups with false. Null data or an empty list shows the empty state.
     * Failures show the failed view with a retry click that calls this method again.
     */
    private void loadChatGroups() {
        ChatGroupApi service = ApiClient.getInstance().create(ChatGroupApi.class);
        Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> call = service.getChatGroupHomePage(page);
        call.enqueue(new ApiCallback<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                try {
                    // An empty list takes the same path as null data: the empty state is shown and
                    // the adapter's existing groups are not touched.
                    if (data.getData() != null && data.getData().getList().size() > 0) {
                        adapter.updateGroups(data.getData().getList(), false);
                    } else {
                        mLoadingView.showEmpty("");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Stops the swipe refresh indicator once this request has finished.
                    swipeRefreshLayout.setRefreshing(false);
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> call, Throwable t, int id) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(false, id);
                        // Retry re-enters loadChatGroups, so the same page is requested again with
                        // a new call.
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadChatGroups();
                            }
                        });
                    }

                } catch (Exception e) {

                }

            }

            @Override
            public void onOtherRet(BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity> data, int id) {
                try {
                    if (mLoadingView != null) {
                        // For a non-success return, the server's ret value, not the callback id,
                        // is passed to the failed view.
                        mLoadingView.showFailed(false, data.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadChatGroups();
                            }
                        });
                    }

                } catch (Exception e) {

                }

            }
        });
    }


    /**
     * Asks the server to switch the related group to groupId. position is the adapter index of the
     * tapped item and is used only to update the local flags afterwards.
     */
    public final void relateGroup(final int position, final int groupId) {

        ChatGroupApi groupAllList = ApiClient.getInstance().create(ChatGroupApi.class);
        Call<BaseEntity<RelateEntity.DataBean>> groupListCall = groupAllList.getChatGroupSwitch(groupId);
        groupListCall.enqueue(new ApiCallback<BaseEntity<RelateEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<RelateEntity.DataBean> data) {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Only a returned relate value of 1 changes the list; null data or any other
                    // value leaves the flags as they were. For example, with three groups and
                    // position 1, the flags become 0, 1, 0 and the whole list is redrawn.
                    if (data.getData() != null && 1 == data.getData().getRelate()) {
                        // only the tapped group stays marked as related
                        for (int i = 0; i < adapter.getGroups().size(); i++) {
                            if (position == i) {
                                adapter.getGroups().get(i).setRelate(1);
                            } else {
                                adapter.getGroups().get(i).setRelate(0);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onAfter() {
            }

            // On a network failure, the dialog is dismissed and a fixed error toast is shown.
            @Override
            public void onFail(Call<BaseEntity<RelateEntity.DataBean>> call, Throwable t, int id) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(mContext, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<RelateEntity.DataBean> data, int id) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The toast shows the text sent back by the server in the response.
                Toast.makeText(mContext, data.getText(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity window if a relate request
        // is still pending.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}

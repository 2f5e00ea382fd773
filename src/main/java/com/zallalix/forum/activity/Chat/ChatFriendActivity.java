/*
 * Shows a paged, pull-to-refresh list of chat-friend messages loaded through ChatGroupApi, with a
 * clear-all action behind a confirmation dialog. The init method builds the views, adapter and
 * listeners, then calls getData, which requests the page after lastId, replaces the list when
 * lastId is 0 and appends otherwise, then moves lastId to the last item's id. Refresh resets
 * lastId to 0, stopping an idle scroll at the last position requests the next page, and the
 * adapter can also trigger a load by sending message 1103 to the shared handler. Back navigation
 * either finishes or calls finishAndGoToMain, depending on whether the activity was the task root.
 */
package com.zallalix.forum.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import network.ApiClient;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.ChatFriendAdapter;
import com.zallalix.forum.entity.chat.ChatFriendEntity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import callback.ApiCallback;
import retrofit2.Call;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChatFriendActivity extends BaseActivity implements View.OnClickListener{
    public ImageView ivFinish;
    public Toolbar toolBar;
    public TextView tvClear;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public ChatFriendAdapter adapter;
    public List<ChatFriendEntity.ChatFriendData> chatFriendList;
    public LinearLayoutManager layoutManager;
    /**
     * Passed to the adapter so it can ask the activity for another page by sending message 1103.
     */
    public ChatFriendHandler handler = new ChatFriendHandler(this);
    /**
     * Set once in init from isTaskRoot and read by both back paths.
     */
    public boolean rootTask;
    /**
     * Paging cursor sent with each request; 0 means first page, and a successful first-page
     * response clears the list before adding.
     */
    public int lastId = 0;
    /**
     * Checked before a scroll-triggered load is started.
     */
    public boolean hasMore = true;
    /**
     * Created on first use of the clear button and reused afterwards.
     */
    public Custom2btnDialog clearDialog;

    public class ChatFriendHandler extends Handler {

        public WeakReference<ChatFriendActivity> activityRef;

        public ChatFriendHandler(ChatFriendActivity activity) {
            activityRef = new WeakReference<ChatFriendActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1103 starts a load; other what values are ignored.
            if (activityRef != null && msg.what == 1103) {
                getData();
            }
        }
    }

    /**
     * Example: with lastId 0 and a response holding ids 30, 25, 20, the list is cleared and filled
     * with those three and lastId becomes 20, so the next call asks for the page after 20.
     */
    private void getData() {
        ApiClient.getInstance().create(ChatGroupApi.class).getJiaoyouMessageList(lastId).enqueue(new ApiCallback<BaseEntity<List<ChatFriendEntity.ChatFriendData>>>() {
            @Override
            public void onSuc(BaseEntity<List<ChatFriendEntity.ChatFriendData>> ret) {
                try {
                    // Dismissed on every successful response, which ends the spinner shown at the
                    // end of init.
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    if (ret.getData() != null && ret.getData().size() > 0) {
                        // Clearing only for the first page lets a refresh replace old rows while
                        // later pages append without duplicating them.
                        if (lastId == 0) {
                            chatFriendList.clear();
                        }

                        // The clear button is made visible once any rows have arrived.
                        tvClear.setVisibility(View.VISIBLE);
                        chatFriendList.addAll(ret.getData());
                        adapter.notifyDataSetChanged();
                        adapter.setFooterState(1104);
                        //更新lastId
                        lastId = ret.getData().get(ret.getData().size() - 1).getId();
                    } else {
                        // An empty page sets footer state 1105; the empty placeholder is shown
                        // only when the adapter reports a single item of view type 1203.
                        adapter.setFooterState(1105);
                        if (adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203) {
                            mLoadingView.showEmpty(R.mipmap.icon_empty, "加照片，填资料，寻找有缘人哦～", true);
                        }
                    }
                }catch (Exception e){}

            }

            @Override
            public void onFail(Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> call, Throwable t, int errorCode) {
                // When a loading view exists the failure is shown there with a retry that reuses
                // the current lastId; otherwise the adapter footer is set to 1106.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }else{
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                // Runs after any outcome, stopping the pull-to-refresh spinner if a refresh
                // started this request.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<ChatFriendEntity.ChatFriendData>> ret, int type) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(type);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }else{
                    adapter.setFooterState(1106);
                }
            }
        });
    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes the next success replace the list instead of
                // appending.
                lastId = 0;
                getData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll event and read only when scrolling stops.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //上滑加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 10 adapter items, a last visible position of 9 gives 9 + 1 ==
                    // 10, so the bottom has been reached and a load starts.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (hasMore) {
                            // The footer is switched to 1103 before the request so the bottom row
                            // changes while it is in flight.
                            adapter.setFooterState(1103);
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Sends the delete request with argument 0 and empties the local list straight away, without
     * waiting for the reply.
     */
    public final void deleteAllChats() {
        ApiClient.getInstance().create(ChatGroupApi.class).deleteJiaoyouMessageList(0).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> ret) {
                try{
                    Toast.makeText(ChatFriendActivity.this, "删除成功", Toast.LENGTH_SHORT).show();

                    // On success the empty state replaces the list, the cursor resets and the
                    // clear button hides; tapping the empty view reloads from the first page.
                    mLoadingView.showEmpty(R.mipmap.icon_empty, "加照片，填资料，寻找有缘人哦～", true);

                    lastId = 0;
                    tvClear.setVisibility(View.GONE);
                    mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }catch (Exception e){}

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorCode) {
                // The retry on failure repeats the whole delete request.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteAllChats();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> ret, int type) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(type);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteAllChats();
                        }
                    });
                }
            }
        });

        // Runs right after enqueue returns, so the rows disappear before the server responds, even
        // if the delete later fails.
        chatFriendList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_friend);

        // Recorded once so both back paths know whether finishing would leave the task with no
        // screen.
        if (isTaskRoot()) {
            rootTask = true;
        } else {
            rootTask = false;
        }

        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        tvClear = (TextView) findViewById(R.id.tv_clear);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        toolBar.setContentInsetsAbsolute(0, 0);

        setSlideBack();

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The adapter keeps this same list object; getData and deleteAllChats change it in place
        // and then notify the adapter.
        chatFriendList = new ArrayList<>();

        adapter = new ChatFriendAdapter(this, chatFriendList, handler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        initListener();

        // Because enqueue returns without waiting for the reply, the loading view is still shown
        // right after the request is started.
        getData();
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
    }

    @Override
    public void onBackPressed() {
        // As task root, finishAndGoToMain is used instead of a plain finish.
        if (rootTask) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_finish) {
            if (rootTask) {
                finishAndGoToMain();
            } else {
                finish();
            }
        } else if (id == R.id.tv_clear) {
            // The dialog is built once; its button listeners are set again each time it is shown.
            if (clearDialog == null) {
                clearDialog = new Custom2btnDialog(this);
            }
            clearDialog.showInfo("确定清空？", "确定", "取消");
            clearDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming starts the delete and then closes the dialog.
                    deleteAllChats();
                    clearDialog.dismiss();
                }
            });
            clearDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearDialog.dismiss();
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter on destroy makes the RecyclerView release its hold on the adapter.
        recyclerView.setAdapter(null);
    }
}

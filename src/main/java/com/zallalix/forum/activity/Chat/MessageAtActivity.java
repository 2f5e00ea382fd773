/*
 * Shows a paged list of messages of type "2" from the chat group API, with pull-to-refresh,
 * load-more on scroll and a confirmed "clear all" action. getData is the single loader: it sends
 * lastMessageId as a cursor, and each response either replaces the list (cursor 0) or appends to
 * it, then moves the cursor to the last item's id and sets the adapter footer. A swipe refresh
 * resets the cursor to 0, an idle scroll at the bottom requests the next page, and the adapter can
 * post FootView_GET_DATA_AGAIN to the shared handler to fetch again. canLoadMore and
 * dataRequestSeq together keep scroll loads from overlapping and make late responses from
 * superseded requests have no effect. Clearing goes through the dialog, then deleteAllMessages,
 * which empties the adapter and resets the cursor.
 */
package com.zallalix.forum.activity.Chat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.MessageAtAdapter;
import com.zallalix.forum.entity.chat.ChatMessageEntity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import network.ApiClient;
import callback.ApiCallback;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class MessageAtActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    /**
     * Sent as a string to getMessageList and parsed to the int 2 for clearMessages, so it must
     * stay a decimal number or Integer.parseInt throws NumberFormatException.
     */
    public static final String MESSAGE_TYPE = "2";
    /**
     * Message code handled by the handler below to run getData again; the handler is passed to the
     * adapter in initView so it can post this code.
     */
    public static final int FootView_GET_DATA_AGAIN = 1103;
    /**
     * Stays true until the first successful response and decides between the full-screen loading
     * view and the list footer for progress and errors.
     */
    public boolean isFirstLoad = true;
    public static String localClassName;
    /**
     * Paging cursor: 0 means "first page", so the next non-empty response replaces the list; after
     * a page whose last item has id 57, the next request sends "57".
     */
    public int lastMessageId = 0;
    /**
     * Cleared at the start of getData and set again in onAfter, so scroll-triggered loads never
     * start while a request is in flight.
     */
    public boolean canLoadMore = true;
    /**
     * Counts getData requests; only the response of the latest request is applied.
     */
    private int dataRequestSeq = 0;
    public Custom2btnDialog dialog;//确定对话框
    public MessageAtAdapter adapter;//适配器
    public LinearLayoutManager layoutManager;//线性布局管理器

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage runs on the main thread and may touch views.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FootView_GET_DATA_AGAIN:
                    getData();
                    break;
            }
        }
    };
    public List<ChatMessageEntity.ChatMessageData> messageList;


    /**
     * Issues one page request from lastMessageId and routes the result to the list, the footer or
     * the loading view depending on isFirstLoad and whether the cursor is 0.
     */
    private void getData() {
        canLoadMore = false;
        if (isFirstLoad) {
            mLoadingView.showLoading();
        }
        // Each call takes a new number; every callback below compares it with the counter, so if a
        // scroll load (seq 1) is still pending when a refresh starts (seq 2), response 1 is
        // dropped instead of being appended to the refreshed list.
        final int seq = ++dataRequestSeq;
        ApiClient.getInstance().create(ChatGroupApi.class).getMessageList(MESSAGE_TYPE, lastMessageId + "", -1).enqueue(new ApiCallback<BaseEntity<List<ChatMessageEntity.ChatMessageData>>>() {
            @Override
            public void onSuc(BaseEntity<List<ChatMessageEntity.ChatMessageData>> data) {
                if (seq != dataRequestSeq) {
                    return;
                }
                try {
                    if (isFirstLoad) {
                        mLoadingView.dismissLoadingView();
                        isFirstLoad = false;
                    }
                    if (data.getData().size() != 0) {
                        tvClean.setVisibility(View.VISIBLE);
                        // A zero cursor means first load or pull-to-refresh, so old rows are
                        // cleared before the new page is added.
                        if (lastMessageId == 0) {
                            mLoadingView.dismissLoadingView();
                            adapter.clearData();
                            adapter.addData(data.getData());
                            // The next cursor is the id of the last item in the page, so the
                            // server's order of items decides where the next page starts.
                            lastMessageId = data.getData().get(data.getData().size() - 1).getId();
                        } else {
                            adapter.addData(data.getData());
                            lastMessageId = data.getData().get(data.getData().size() - 1).getId();
                        }
                        adapter.setFooterState(MessageAtAdapter.STATE_LOAD_MORE);
                    } else {
                        // An empty page on a zero cursor means there are no messages at all, so
                        // the clear button is hidden and the empty state shown; an empty later
                        // page only marks the end of the list.
                        if (lastMessageId == 0) {
                            tvClean.setVisibility(View.GONE);
                            mLoadingView.showEmpty("啊欧，没有好友提到你哦！");
                        } else {
                            adapter.setFooterState(MessageAtAdapter.STATE_NO_MORE);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> call, Throwable t, int code) {
                if (seq != dataRequestSeq) {
                    return;
                }
                try {
                    // Before any data has loaded, a failure replaces the screen with a failed view
                    // whose click retries getData; after that, only the footer shows the error.
                    if (isFirstLoad) {
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(MessageAtAdapter.STATE_ERROR);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<ChatMessageEntity.ChatMessageData>> entity, int code) {
                if (seq != dataRequestSeq) {
                    return;
                }
                try {
                    if (isFirstLoad) {
                        // The failed view here gets the server's ret code from the response body
                        // rather than the callback's code argument.
                        mLoadingView.showFailed(entity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(MessageAtAdapter.STATE_ERROR);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onAfter() {
                // A superseded request leaves canLoadMore false; the newer request's own onAfter
                // restores it and stops the refresh spinner.
                if (seq != dataRequestSeq) {
                    return;
                }
                canLoadMore = true;
                if (swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_at);
        ButterKnife.bind(this);
        setSlideBack();
        // Kept in a static field, so the value set by the most recent init call is the one
        // readable without an instance.
        localClassName = getLocalClassName();
        // Must exist before initView because the adapter is constructed with this list.
        messageList = new ArrayList<>();
        initView();
        getData();
    }

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        // One dialog instance is reused for every clear request; its button listeners are attached
        // once in initListener.
        dialog = new Custom2btnDialog(this, R.style.DialogTheme);
        adapter = new MessageAtAdapter(this, messageList, handler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        initListener();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending refetch posted by the adapter so getData does not run after the
        // activity is destroyed.
        handler.removeMessages(FootView_GET_DATA_AGAIN);
        messageList = null;
        layoutManager = null;
    }

    /**
     * @Description 所有点击事件全部在这里 监听器 这里面
     */
    public void initListener() {
        tvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.showInfo("确定清空所有消息？", "确定", "取消");

            }
        });
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-zero cursor is used as the check that the list has items;
                // deleteAllMessages resets it to 0 after a successful clear.
                if (lastMessageId != 0) {
                    deleteAllMessages();
                } else {
                    Toast.makeText(MessageAtActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        /**
         * 关闭当前页面
         */
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes the coming response replace the list instead of
                // appending to it.
                lastMessageId = 0;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当前加载View下的最后一个条目完全可见
                //所以，当当前可完全显示的最后一个条目的索引加1恰好等于adapter的条目数时，我们认为达到了底部
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // With 11 items and item 10 fully visible, 10 + 1 == 11 counts as the bottom; a
                // load then starts only when scrolling has stopped and no request is in flight.
                if (lastVisibleItemPosition + 1 == adapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (canLoadMore) {
                            // The footer switches to its loading state before the request;
                            // getData's callbacks later set it to load-more, no-more or error.
                            adapter.setFooterState(MessageAtAdapter.STATE_LOADING);
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Applies a ChatMessageEntity with the same rules as getData's success path, but checks
     * getRet() itself: non-zero goes to the failed view or footer error, zero replaces or appends
     * by cursor.
     */
    public final void handleLoadedMessages(ChatMessageEntity entity) {
        if (entity.getRet() != 0) {
            if (isFirstLoad) {
                mLoadingView.showFailed(entity.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            } else {
                adapter.setFooterState(MessageAtAdapter.STATE_ERROR);
            }
        } else {
            if (isFirstLoad) {
                mLoadingView.dismissLoadingView();
                isFirstLoad = false;
            }
            if (entity.getData().size() != 0) {
                tvClean.setVisibility(View.VISIBLE);
                if (lastMessageId == 0) {
                    adapter.clearData();
                    adapter.addData(entity.getData());
                    lastMessageId = entity.getData().get(entity.getData().size() - 1).getId();
                } else {
                    adapter.addData(entity.getData());
                    lastMessageId = entity.getData().get(entity.getData().size() - 1).getId();
                }
                adapter.setFooterState(MessageAtAdapter.STATE_LOAD_MORE);
            } else {
                if (lastMessageId == 0) {
                    tvClean.setVisibility(View.GONE);
                    mLoadingView.showEmpty("啊欧，没有好友提到你哦！");
                } else {
                    adapter.setFooterState(MessageAtAdapter.STATE_NO_MORE);
                }
            }


        }
    }


    public final void deleteAllMessages() {
        // Clears all messages of the same type on the server; the local list changes only after a
        // success response with ret 0.
        ApiClient.getInstance().create(ChatGroupApi.class).clearMessages(Integer.parseInt(MESSAGE_TYPE)).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    // A response with a non-zero ret leaves the list, cursor and clear button as
                    // they were, with no message shown.
                    if (data.getRet() == 0) {
                        Toast.makeText(MessageAtActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        mLoadingView.showEmpty("啊欧，没有好友提到你哦！");
                        tvClean.setVisibility(View.GONE);
                        // Cursor back to 0 so the next refresh or load is treated as a first page
                        // and the dialog's OK button sees an empty list.
                        resetLastMessageId();
                        adapter.clearData();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                Toast.makeText(MessageAtActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int code) {
                Toast.makeText(MessageAtActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public final void resetLastMessageId() {
        lastMessageId = 0;
    }
}

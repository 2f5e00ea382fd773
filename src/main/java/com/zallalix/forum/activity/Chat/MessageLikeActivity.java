/*
 * Shows a paged list of like messages from ChatGroupApi, with pull-to-refresh, load-on-scroll, a
 * time-range popup and a clear-all action. getData is the single loader. It sends lastId as a
 * cursor and time_type as the range, and after each non-empty page it moves lastId to the id of
 * that page's last item. A lastId of 0 means "start from the top", so refresh, a range change and
 * a successful clear all reset it before reloading. canLoadMore is cleared when a request starts
 * and set again when it ends, while dataRequestSeq discards callbacks from superseded requests.
 * isFirstLoad decides whether load status appears in the full-screen loading view or in the
 * adapter footer.
 */
package com.zallalix.forum.activity.Chat;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.MessageLikeAdapter;
import com.zallalix.forum.entity.TimeChooseEntity;
import com.zallalix.forum.entity.chat.ChatMessageEntity;
import com.cyrofen.base.BaseView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.miterix.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import callback.ApiCallback;
import app.view.debounce.NoDoubleClickListener;
import logging.Logger;
import network.ApiClient;
import popup.PopupBuilder;
import retrofit2.Call;

public class MessageLikeActivity extends BaseActivity {
    /**
     * The handler treats both footer codes the same way: it calls getData with the current lastId,
     * so a retry asks for the same page again and "more" asks for the next one.
     */
    public static final int FOOTVIEW_GET_DATA_AGAIN = 1103;
    public static final int FOOTVIEW_GET_MORE = 1104;
    /**
     * Sent as a string to getMessageList and parsed to an int for clearMessages.
     */
    public static final String TYPE_ALL = "0";
    /**
     * True until a successful response arrives. It becomes true again when the first page comes
     * back empty, so the next fetch uses the full-screen loading view instead of the footer.
     */
    public boolean isFirstLoad = true;
    /**
     * Paging cursor, 0 for the first page. It is nonzero only after a page with items has arrived
     * since the last reset, which is why the clear confirmation uses it as its "list has items"
     * test.
     */
    public int lastId = 0;
    /**
     * Handed to the adapter at construction; later pages go in through adapter.addData.
     */
    public List<ChatMessageEntity.ChatMessageData> messageList;
    public MessageLikeAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * False while a getData request is in flight, which keeps the scroll listener from starting a
     * second page load.
     */
    public boolean canLoadMore = true;
    /**
     * Counts getData requests; only the response of the latest request is applied.
     */
    private int dataRequestSeq = 0;
    public static String localClassName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_clean)
    RelativeLayout rl_clean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * Created in initView before initListener, because initListener wires this dialog's buttons.
     */
    public Custom2btnDialog dialog;

    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * Made visible while the time popup is open and hidden by the popup's dismiss listener.
     */
    @BindView(R.id.zhezhao)
    View zhezhao;
    public PopupBuilder timePopup;
    /**
     * Three entries with time_type 0, 1 and 2. The click handler keeps exactly one of them
     * selected.
     */
    public List<TimeChooseEntity> timeChooseList;

    // The adapter's footer sends these to retry or load the next page
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FOOTVIEW_GET_DATA_AGAIN:
                case FOOTVIEW_GET_MORE: {
                    getData();
                    break;
                }
            }
        }
    };
    /**
     * Range code from the popup, 0 to 2. It is sent with every list request and selects the text
     * in updateTipText.
     */
    public int time_type = 0;
    /**
     * Recorded in init so that onBackPressed can call finishAndGoToMain instead of finish when
     * this activity is the task root.
     */
    public boolean isRootTask = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_like);
        if (isTaskRoot()) {
            isRootTask = true;
        } else {
            isRootTask = false;
        }
        // Binding has to come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        setSlideBack();
        localClassName = getLocalClassName();
        messageList = new ArrayList<>();
        initView();
        // The first request uses the default time_type 0, which matches the entry that
        // initTimePopup marks as selected.
        getData();
        initTimePopup();
    }

    /**
     * Builds the three range entries and a popup the width of the screen that lists them. Tapping
     * an entry reloads the list from the top for that range.
     */
    private void initTimePopup() {
        timeChooseList = new ArrayList<>();
        TimeChooseEntity entity = new TimeChooseEntity("30天内", 0);
        entity.setSelected(true);
        TimeChooseEntity entity1 = new TimeChooseEntity("半年内", 1);
        TimeChooseEntity entity2 = new TimeChooseEntity("1年内", 2);
        timeChooseList.add(entity);
        timeChooseList.add(entity1);
        timeChooseList.add(entity2);
        timePopup = new PopupBuilder()
                .setContentView(mContext, R.layout.popwindow_time)
                .setOutsideTouchable(true)
                .setWidth(DensityUtils.getScreenWidth(mContext))
                .setViewInitializer(new PopupBuilder.ViewInitializer() {
                    @Override
                    public void initViews(View view, PopupBuilder associatedPopupBuilder) {
                        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        BaseQuickAdapter<TimeChooseEntity, BaseView> adapter = new BaseQuickAdapter<TimeChooseEntity, BaseView>(R.layout.popup_time_item, timeChooseList) {
                            @Override
                            public void convert(@NonNull BaseView baseView, TimeChooseEntity item) {
                                TextView tv_time = baseView.getView(R.id.tv_time);
                                tv_time.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        // Clears every selection and marks the tapped one, then
                                        // redraws the popup list. Resetting lastId to 0 makes
                                        // getData fetch the first page of the new range, which
                                        // replaces the current items.
                                        for (TimeChooseEntity entity : timeChooseList) {
                                            entity.setSelected(false);
                                        }
                                        item.setSelected(true);
                                        notifyDataSetChanged();
                                        timePopup.dismiss();
                                        time_type = item.gettime_type();
                                        updateTipText();
                                        lastId = 0;
                                        // setRefreshing only shows the spinner and does not fire
                                        // the refresh listener, so getData is called directly. The
                                        // onAfter of that request hides the spinner again.
                                        swiperefreshlayout.setRefreshing(true);
                                        getData();
                                    }
                                });
                                baseView.setText(R.id.tv_time, item.getName());
                                // The selected range is shown in blue and the others in grey.
                                if (item.isSelected()) {
                                    tv_time.setTextColor(Color.parseColor("#2DA4FF"));
                                } else {
                                    tv_time.setTextColor(Color.parseColor("#666666"));
                                }
                            }
                        };
                        recyclerView.setAdapter(adapter);
                    }
                }).apply();
        // Runs however the popup closes, whether by an outside touch or by a selection, so the
        // overlay is always hidden with it.
        timePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                zhezhao.setVisibility(View.GONE);
            }
        });
    }

    public void initListener() {
        rl_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.showInfo("确定清空？", "确定", "取消");
            }
        });
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With lastId 0 nothing has loaded since the last reset, so a toast is shown
                // instead of a clear request. The dialog closes in both cases.
                if (lastId != 0) {
                    deleteMessage();
                } else {
                    Toast.makeText(MessageLikeActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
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
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting again from lastId 0 makes the response replace the list instead of
                // appending to it.
                lastId = 0;
                getData();
            }
        });

        // lastVisiblePosition is tracked in onScrolled. When scrolling stops on the last adapter
        // position and no request is running, the footer shows loading and the next page is
        // fetched. Example: with 21 items, position 20 being visible satisfies 20 + 1 == 21.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && canLoadMore) {
                        adapter.setFooterState(MessageLikeAdapter.STATE_LOADING);
                        getData();
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                } catch (Exception e) {
                    // Any exception from the check or the load closes the activity instead of
                    // propagating.
                    finish();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        tv_choose_time.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showTimePopupWindow();
            }
        });
    }

    /**
     * The overlay is shown before the popup drops down below rl_top, and the popup's dismiss
     * listener hides it.
     */
    private void showTimePopupWindow() {
        zhezhao.setVisibility(View.VISIBLE);
        timePopup.showAsDropDown(rl_top);
    }

    /**
     * Maps time_type 0, 1 and 2 to their tip texts; any other value clears the tip.
     */
    private void updateTipText() {
        if (time_type == 0) {
            tv_tip.setText("近30天收获的赞");
        } else if (time_type == 1) {
            tv_tip.setText("近半年收获的赞");
        } else if (time_type == 2) {
            tv_tip.setText("近一年收获的赞");
        } else {
            tv_tip.setText("");
        }
    }

    /**
     * Asks the server to clear all messages of type 0. On success it shows the empty view, clears
     * the adapter and resets lastId, so the clear button reports an empty list until a page loads
     * again. Failures and non-success returns show the same toast, and the list is not reloaded.
     */
    private void deleteMessage() {
        ChatGroupApi apiService = ApiClient.getInstance().create(ChatGroupApi.class);
        Call<BaseEntity<Void>> call = apiService.clearMessages(Integer.parseInt(TYPE_ALL));
        call.enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> ret) {
                try {
                    Toast.makeText(MessageLikeActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    mLoadingView.showEmptyContent("");
                    lastId = 0;
                    adapter.clearData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> failedCall, Throwable e, int errorType) {
                Toast.makeText(MessageLikeActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> ret, int what) {
                Toast.makeText(MessageLikeActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Handles a ChatMessageEntity response. A nonzero ret code is treated like a failed load. A
     * zero code goes through the same page handling as getData's onSuc, without the scroll to the
     * top.
     */
    private void handleMessageData(ChatMessageEntity entity) {
        try {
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
                    adapter.setFooterState(MessageLikeAdapter.STATE_RETRY);
                }
            } else {
                if (isFirstLoad) {
                    mLoadingView.dismissLoadingView();
                    isFirstLoad = false;
                }
                // An empty first page shows the empty view and re-arms isFirstLoad. The footer is
                // still set to NO_MORE below.
                if (entity.getData().isEmpty() && lastId == 0) {
                    mLoadingView.showEmpty("暂无内容", true);
                    isFirstLoad = true;
                }
                if (entity.getData().size() != 0) {
                    rl_clean.setVisibility(View.VISIBLE);
                    if (lastId == 0) {
                        adapter.clearData();
                        adapter.addData(entity.getData());
                        // The id of the last item in the page becomes the cursor. Example: a page
                        // ending with id 80 makes the next request send "80".
                        lastId = entity.getData().get(entity.getData().size() - 1).getId();
                    } else {
                        adapter.addData(entity.getData());
                        lastId = entity.getData().get(entity.getData().size() - 1).getId();
                    }
                    adapter.setFooterState(MessageLikeAdapter.STATE_LOAD_MORE);
                } else {
                    adapter.setFooterState(MessageLikeAdapter.STATE_NO_MORE);
                }
            }
        } catch (Exception e) {

        }
    }

    private void resetLastId() {
        lastId = 0;
    }

    /**
     * Does the same work as getData's onAfter without the request-sequence check: it re-enables
     * paging and stops the refresh spinner.
     */
    public final void onLoadFinished() {
        try {
            canLoadMore = true;
            if (swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Does what the first lines of getData do: it blocks paging and shows the full loading view
     * only before the first successful load.
     */
    public final void onLoadStart() {
        try {
            canLoadMore = false;
            if (isFirstLoad) {
                mLoadingView.showLoading();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Uses the same split as getData's failure callbacks: a full-screen failure view whose click
     * reloads, or a retry footer once data has been shown.
     */
    public final void onLoadFailed(int errorCode) {
        try {
            if (isFirstLoad) {
                mLoadingView.showFailed(errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            } else {
                adapter.setFooterState(MessageLikeAdapter.STATE_RETRY);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Requests the page after lastId for the current range. Every callback first checks that its
     * seq is still the latest one. Example: a page load (seq 3) is running when a refresh starts
     * (seq 4). If seq 3 answers later, all of its callbacks return early, including onAfter, so
     * canLoadMore stays false until seq 4 finishes.
     */
    private void getData() {
        // Cleared before the request so that scroll events can't start an overlapping page load
        // until onAfter sets it again.
        canLoadMore = false;
        if (isFirstLoad) {
            mLoadingView.showLoading();
        }
        ChatGroupApi apiService = ApiClient.getInstance().create(ChatGroupApi.class);
        Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> call = apiService.getMessageList(TYPE_ALL, lastId + "", time_type);
        // The counter is bumped before enqueue, so a callback can never see its own seq as stale.
        final int seq = ++dataRequestSeq;
        call.enqueue(new ApiCallback<BaseEntity<List<ChatMessageEntity.ChatMessageData>>>() {
            @Override
            public void onSuc(BaseEntity<List<ChatMessageEntity.ChatMessageData>> ret) {
                if (seq != dataRequestSeq) {
                    return;
                }
                try {
                    if (isFirstLoad) {
                        mLoadingView.dismissLoadingView();
                        isFirstLoad = false;
                    }

                    if (ret.getData().isEmpty() && lastId == 0) {
                        mLoadingView.showEmpty("暂无内容", true);
                        isFirstLoad = true;
                    }
                    if (ret.getData().size() != 0) {
                        rl_clean.setVisibility(View.VISIBLE);
                        if (lastId == 0) {
                            adapter.clearData();
                            adapter.addData(ret.getData());
                            lastId = ret.getData().get(ret.getData().size() - 1).getId();
                            // Scrolls back to the top only when the list was replaced, meaning on
                            // a first page.
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            adapter.addData(ret.getData());
                            lastId = ret.getData().get(ret.getData().size() - 1).getId();
                        }
                        // Any non-empty page leaves the footer in the load-more state. A later
                        // fetch that returns nothing switches it to NO_MORE.
                        adapter.setFooterState(MessageLikeAdapter.STATE_LOAD_MORE);
                    } else {
                        adapter.setFooterState(MessageLikeAdapter.STATE_NO_MORE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> failedCall, Throwable e, int errorType) {
                // lastId is left unchanged, so a retry from the failure view or the footer asks
                // for the same page again.
                if (seq != dataRequestSeq) {
                    return;
                }
                try {
                    if (isFirstLoad) {
                        mLoadingView.showFailed(errorType);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(MessageLikeAdapter.STATE_RETRY);
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<ChatMessageEntity.ChatMessageData>> ret, int what) {
                if (seq != dataRequestSeq) {
                    return;
                }
                try {
                    if (isFirstLoad) {
                        // Server-side error returns use the response's ret code in the failure
                        // view instead of a transport error type.
                        mLoadingView.showFailed(ret.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(MessageLikeAdapter.STATE_RETRY);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onAfter() {
                // Re-enables paging and stops the spinner only for the latest request. A
                // superseded request therefore can't unlock paging while a newer one is still
                // running.
                if (seq != dataRequestSeq) {
                    return;
                }
                try {
                    canLoadMore = true;
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sets up the tip, toolbar, dialog, adapter and list, then the listeners. The adapter gets the
     * handler so that its footer can post retry and load-more codes. initListener runs last
     * because it needs the dialog and the bound views.
     */
    private void initView() {
        updateTipText();

        toolbar.setContentInsetsAbsolute(0, 0);
        // Hidden until a non-empty page arrives, at which point onSuc makes it visible.
        rl_clean.setVisibility(View.INVISIBLE);
        dialog = new Custom2btnDialog(this, R.style.DialogTheme);
        adapter = new MessageLikeAdapter(this, messageList, handler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        initListener();

        // Posted so that it runs after layout, when rl_top has a measured height. That height
        // becomes the loading view's extra top margin.
        mLoadingView.post(new Runnable() {
            @Override
            public void run() {
                Logger.debug("rl_top height-->" + rl_top.getHeight());
                mLoadingView.setExtraMarginTop(rl_top.getHeight());
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Removes pending FOOTVIEW_GET_DATA_AGAIN messages from the handler and drops the list,
     * adapter and layout manager references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(FOOTVIEW_GET_DATA_AGAIN);
        messageList = null;
        adapter = null;
        layoutManager = null;
    }

    /**
     * Used by both the system back action and the rl_finish button.
     */
    @Override
    public void onBackPressed() {
        if (isRootTask) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }
}

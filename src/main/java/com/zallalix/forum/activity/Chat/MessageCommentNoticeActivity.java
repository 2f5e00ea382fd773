/*
 * Shows a paged list of comment notices loaded from ChatGroupApi.getReplyNoticeList, filtered by a
 * time window chosen in a popup. Paging uses a cursor: lastId 0 marks a first-page request, which
 * shows the full-screen loading view and replaces the list, and any other value appends the next
 * page. canLoadMore is cleared when a request starts and set again in onAfter, so scroll-triggered
 * loads do not overlap. Swipe refresh, choosing a time option and failure retries all reset or
 * reuse the cursor and call getData. The clear button asks for confirmation in a dialog, then
 * calls clearMessages and empties the list.
 */
package com.zallalix.forum.activity.Chat;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import butterknife.BindView;
import butterknife.ButterKnife;
import callback.ApiCallback;
import app.view.debounce.NoDoubleClickListener;
import network.ApiClient;
import popup.PopupBuilder;
import retrofit2.Call;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.NewMessageCommentAdapter;
import com.zallalix.forum.entity.TimeChooseEntity;
import com.zallalix.forum.entity.chat.ChatCommentMessageEntity;
import com.cyrofen.base.BaseView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.miterix.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageCommentNoticeActivity extends BaseActivity {
    public static final String TIP_NO_DATA_TYPE = "1";
    /**
     * Message codes handled by loadHandler. FOOTVIEW_GET_DATA_AGAIN is also passed to
     * setFooterState when a scroll reaches the end.
     */
    public static final int FOOTVIEW_GET_DATA_AGAIN = 1103;
    public static final int FOOTVIEW_GET_MORE = 1104;
    public List<ChatCommentMessageEntity.ChatCommentMessageData> comments;
    public NewMessageCommentAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set to the id of the last item of each non-empty page and sent as the cursor on the next
     * request.
     */
    public int lastId = 0;// 最后一条评论的id，0 表示从头加载
    /**
     * Cleared at the start of getData and set back only in onAfter, so it stays false while a
     * request is pending.
     */
    public boolean canLoadMore = true;//是否可以加载更多
    public Custom2btnDialog clearDialog;
    /**
     * Read by onBackPressed to choose between finishAndGoToMain and a plain finish.
     */
    public boolean isRootTask = false;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_clean)
    RelativeLayout rl_clean;
    @BindView(R.id.rl_finish)
    LinearLayout rl_finish;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.zhezhao)
    View zhezhao;
    public PopupBuilder timePopup;
    public List<TimeChooseEntity> timeOptions;
    /**
     * Sent with every list request and used by updateTipText to pick the tip text.
     */
    public int time_type = 0;// 0 - 30天， 1 - 半年， 2 - 1年

    /**
     * Given to the adapter in initView. Both codes call getData with the current lastId, so a
     * footer retry requests the page after the last one loaded.
     */
    public Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FOOTVIEW_GET_DATA_AGAIN:
                case FOOTVIEW_GET_MORE:
                    getData();
                    break;
            }
        }
    };

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_comment);
        if (isTaskRoot()) {
            isRootTask = true;
        } else {
            isRootTask = false;
        }
        // Must run before initView, which touches every bound view.
        ButterKnife.bind(this);
        setSlideBack();
        // Created before initView because the adapter is built around this list.
        comments = new ArrayList<>();
        initView();
        // The first request uses the default time_type 0. The time popup is built only after this
        // call.
        getData();
        initTimeOptions();
    }

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);

        // Stays hidden until a non-empty page arrives in onSuc.
        rl_clean.setVisibility(View.INVISIBLE);
        clearDialog = new Custom2btnDialog(this, R.style.DialogTheme);
        adapter = new NewMessageCommentAdapter(this, comments, loadHandler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        initListener();
        updateTipText();


        tv_choose_time.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showTimePopup();
            }
        });
        // Deferred with post so that rl_top has been laid out and getHeight returns its real
        // height. The loading view is then pushed down below the header.
        rl_top.post(new Runnable() {
            @Override
            public void run() {
                mLoadingView.setExtraMarginTop(rl_top.getHeight());
            }
        });
    }

    /**
     * Each option's second constructor argument is the time_type value it selects (0, 1, 2). The
     * first option is preselected to match the default time_type of 0.
     */
    public final void initTimeOptions() {
        timeOptions = new ArrayList<>();
        TimeChooseEntity time_30 = new TimeChooseEntity("30天内", 0);
        time_30.setSelected(true);
        TimeChooseEntity time_halfYear = new TimeChooseEntity("半年内", 1);
        TimeChooseEntity time_1Year = new TimeChooseEntity("1年内", 2);
        timeOptions.add(time_30);
        timeOptions.add(time_halfYear);
        timeOptions.add(time_1Year);

        int screenWidth = DensityUtils.getScreenWidth(mContext);
        timePopup = new PopupBuilder()
                .setContentView(mContext, R.layout.popwindow_time)
                .setOutsideTouchable(true)
                .setWidth(screenWidth)
                .setViewInitializer(new PopupBuilder.ViewInitializer() {
                    @Override
                    public void initViews(View contentView, PopupBuilder popupWindowBuilder) {
                        RecyclerView r_list = contentView.findViewById(R.id.recyclerView);
                        r_list.setLayoutManager(new LinearLayoutManager(mContext));
                        r_list.setAdapter(new BaseQuickAdapter<TimeChooseEntity, BaseView>(R.layout.popup_time_item, timeOptions) {
                            @Override
                            public void convert(@NonNull BaseView helper, TimeChooseEntity item) {
                                TextView tv_time = helper.getView(R.id.tv_time);
                                tv_time.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    public void onNoDoubleClick(View v) {
                                        // Keeps a single selection: every option is cleared before
                                        // the tapped one is marked, then the list is redrawn to
                                        // recolour the rows.
                                        for (TimeChooseEntity myItem : timeOptions) {
                                            myItem.setSelected(false);
                                        }
                                        item.setSelected(true);
                                        notifyDataSetChanged();
                                        timePopup.dismiss();
                                        // time_type must be set before updateTipText and getData
                                        // so that both use the new window. resetLastId makes the
                                        // request a first page, so the old list is replaced rather
                                        // than appended to.
                                        time_type = item.gettime_type();
                                        updateTipText();
                                        resetLastId();
                                        // Turns the spinner on so that onAfter's isRefreshing
                                        // check turns it off again when the request ends.
                                        swiperefreshlayout.setRefreshing(true);
                                        getData();
                                    }
                                });
                                helper.setText(R.id.tv_time, item.getName());
                                // The selected option is drawn in one colour and every other
                                // option in a second colour.
                                if (item.isSelected()) {
                                    tv_time.setTextColor(Color.parseColor("#2DA4FF"));
                                } else {
                                    tv_time.setTextColor(Color.parseColor("#666666"));
                                }
                            }
                        });
                    }
                })
                .apply();
        // Hides zhezhao on every dismiss, including outside touches (the popup is
        // outside-touchable), undoing showTimePopup.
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
                clearDialog.showInfo("确定清空？", "确定", "取消");
            }
        });

        clearDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A delete request is sent only when the adapter holds items. Otherwise a toast
                // reports that the list is empty.
                if (adapter.getData().size() > 0) {
                    requestDeleteAll();
                } else {
                    Toast.makeText(MessageCommentNoticeActivity.this, "列表为空", Toast.LENGTH_SHORT).show();
                }
                clearDialog.dismiss();
            }
        });

        clearDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDialog.dismiss();
            }
        });

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageCommentNoticeActivity.this.onBackPressed();
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes the refreshed page replace the list instead of being
                // appended.
                resetLastId();
                getData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    //滚动到最后一条并停止时加载更多
                    if ((layoutManager.findLastCompletelyVisibleItemPosition() + 1 == adapter.getItemCount()) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (canLoadMore) {
                            adapter.setFooterState(FOOTVIEW_GET_DATA_AGAIN);
                            getData();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public final void resetLastId() {
        lastId = 0;
    }

    private void requestDeleteAll() {
        // On success, the list is cleared, the empty view is shown and the cursor is reset.
        ApiClient.getInstance().create(ChatGroupApi.class).clearMessages(Integer.parseInt("1")).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int errCode) {
                Toast.makeText(MessageCommentNoticeActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    Toast.makeText(MessageCommentNoticeActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    mLoadingView.showEmpty("");
                    lastId = 0;
                    adapter.clearData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                Toast.makeText(MessageCommentNoticeActivity.this, "删除失败,服务器未响应", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getData() {
        // Cleared first, so the scroll listener cannot start another load until onAfter runs.
        this.canLoadMore = false;
        // The full-screen loading view appears only for first-page requests. Later pages rely on
        // the footer.
        if (lastId == 0) {
            mLoadingView.showLoading();
        }

        ApiClient.getInstance().create(ChatGroupApi.class).getReplyNoticeList(this.lastId, time_type).enqueue(new ApiCallback<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> call, Throwable e, int errCode) {
                try {
                    // A failed first page shows the failure view, and clicking it calls getData
                    // again with lastId still 0. A failed later page sets the footer to its retry
                    // state.
                    if (lastId == 0) {
                        mLoadingView.showFailed(errCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(NewMessageCommentAdapter.STATE_RETRY);
                    }
                } catch (Exception e2) {
                }
            }

            @Override
            public void onAfter() {
                try {
                    // This is the only place canLoadMore becomes true again after getData clears
                    // it.
                    canLoadMore = true;
                    if (swiperefreshlayout.isRefreshing()) {
                        swiperefreshlayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuc(BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>> data) {
                try {
                    mLoadingView.dismissLoadingView();
                    // On a non-empty page, a first-page response replaces the list and scrolls to
                    // the top, while a later page is appended. In both cases the cursor moves to
                    // the last item's id. For example, a page with ids 90 down to 71 sets lastId
                    // to 71 for the next request.
                    if (data.getData().size() != 0) {
                        rl_clean.setVisibility(View.VISIBLE);
                        if (lastId == 0) {
                            adapter.clearData();
                            adapter.addData(data.getData());
                            lastId = data.getData().get(data.getData().size() - 1).getId();
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            adapter.addData(data.getData());
                            lastId = data.getData().get(data.getData().size() - 1).getId();
                        }
                        adapter.setFooterState(NewMessageCommentAdapter.STATE_LOAD_MORE);
                    } else {
                        // An empty page marks the footer as having no more items. The empty view
                        // is shown only when the first page itself is empty.
                        adapter.setFooterState(NewMessageCommentAdapter.STATE_NO_MORE);
                        if (lastId == 0) {
                            mLoadingView.showEmpty("");
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>> data, int ret) {
                try {
                    // Handles a response with a non-success return code like onFail, but the
                    // failure view is given the ret value read from the response.
                    if (lastId == 0) {
                        mLoadingView.showFailed(data.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(NewMessageCommentAdapter.STATE_RETRY);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public final void showTimePopup() {
        zhezhao.setVisibility(View.VISIBLE);
        timePopup.showAsDropDown(rl_top);
    }

    /**
     * Maps time_type 0, 1 and 2 to tip texts for the same windows as the popup options. Any other
     * value gives a blank tip.
     */
    public final void updateTipText() {
        if (time_type == 0) {
            tv_tip.setText("近30天收获的评论");
        } else if (time_type == 1) {
            tv_tip.setText("近半年收获的评论");
        } else if (time_type == 2) {
            tv_tip.setText("近一年收获的评论");
        } else {
            tv_tip.setText("");
        }
    }

    @Override
    public void onBackPressed() {
        // When this activity is the task root, finishAndGoToMain is called instead of finish.
        if (isRootTask) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes queued FOOTVIEW_GET_DATA_AGAIN messages from loadHandler, then drops the list,
        // adapter and layout manager references.
        loadHandler.removeMessages(FOOTVIEW_GET_DATA_AGAIN);

        comments = null;
        adapter = null;
        layoutManager = null;
    }
}

/*
 * Shows the chat conversation list to a signed-in user, and to a signed-out user one of three
 * placeholder layouts chosen by AppConstants.noLoginChatStyle. init starts a sync when signed in,
 * then calls initViews at once or after base settings arrive. refreshData is the shared path that
 * redraws the screen. It runs from onResume, from un-hiding, from bus events (through handler
 * message 1300), and 1000 ms after pull-to-refresh or scrollToTopAndRefresh. getConversationList
 * reads ImMessageStore, inserts any missing notice conversations, filters the list and sorts it
 * newest first.
 */
package com.zallalix.forum.fragment.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.ChatFragment;
import com.zallalix.forum.fragment.chat.adapter.ChatAllHistoryFragmentAdapter;
import com.zallalix.forum.fragment.chat.adapter.NoLoginChatHistoryAdapter;
import com.zallalix.forum.wedgit.GuidePushLine;
import com.quadalio.qfim.core.ImWebSocketConnector;
import com.quadalio.qfim.core.ImMessageStore;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.event.chat.GroupAvatarEvent;
import com.cyrofen.base.entity.event.chat.RefreshChatEvent;
import com.cyrofen.base.entity.event.chat.RefreshChatHistoryEvent;
import com.cyrofen.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.util.ChatUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.FollowHelper;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.NetworkUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.chat.sync.ChatSyncManager;

import chat.message.MessageFactory;

import im.cache.ImMessageCache;

import app.config2.AppConstants;

import network.ApiClient;

import callback.ApiCallback;

import preference.PreferenceHelper;

import logging.Logger;

import retrofit2.Call;

import router.Navigator;

import user.UserManager;

import app.api.ChatApi;
import api.login.ChatGroupApi;

public class ChatAllHistoryFragment extends BaseFragment {
    /**
     * Created in initViews and null until then; refreshData checks it for null before filling it.
     */
    public ChatAllHistoryFragmentAdapter adapter;
    /**
     * Filled from ChatUtils.getNoLoginConversations() by the signed-out branch of refreshData;
     * null until initViews runs.
     */
    public NoLoginChatHistoryAdapter noLoginAdapter;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_error_item)
    LinearLayout errorItemContainer;
    @BindView(R.id.tv_connect_errormsg)
    TextView tv_connect_errormsg;
    @BindView(R.id.fragment_Chat)
    RelativeLayout fragment_Chat;
    @BindView(R.id.rlv_nologin)
    RecyclerView rlvNologin;
    @BindView(R.id.guideline)
    GuidePushLine guideline;
    @BindView(R.id.ctl_nologin)
    ConstraintLayout ctlNoLogin;
    @BindView(R.id.ll_fresh_no_login)
    LinearLayout llFreshNoLogin;
    @BindView(R.id.ctl_at)
    ConstraintLayout ctlAt;
    @BindView(R.id.ctl_comment)
    ConstraintLayout ctlComment;
    @BindView(R.id.ctl_like)
    ConstraintLayout ctlLike;
    @BindView(R.id.ctl_fans)
    ConstraintLayout ctlFans;
    /**
     * At我的 布局
     */
    @BindView(R.id.rl_at)
    RelativeLayout rlAt;
    /**
     * 回复我的 布局
     */
    @BindView(R.id.rl_reply)
    RelativeLayout rlReply;
    /**
     * 赞我的 布局
     */
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    /**
     * 新增粉丝 布局
     */
    @BindView(R.id.rl_fans)
    RelativeLayout rlFans;
    /**
     * Kept as a field so scrollToTopAndRefresh can read the first visible position.
     */
    public LinearLayoutManager layoutManager;
    public static Spannable highlightText;
    /**
     * Mirrors the last value passed to onHiddenChanged; onResume skips the refresh while it is
     * true.
     */
    public boolean hidden;
    /**
     * When true, un-hiding does not refresh and onSaveInstanceState writes "isConflict" as true.
     */
    public boolean conflict;

    /**
     * The no-argument Handler runs on the Looper of the thread that builds the fragment. Event
     * handlers post message 1300 here instead of calling refreshData directly, so the redraw runs
     * on that thread. Other message codes are ignored.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1300) {
                refreshData();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_history;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Sets up pull-to-refresh, bus registration, both lists and the guide line, then picks the
     * visible layout from login state and style. It also makes each of the eight placeholder
     * entries open the login screen. An exception anywhere in the try stops the remaining setup,
     * and the catch does nothing.
     */
    private void initViews() {
        try {
            swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The sync starts now. The list is rebuilt from the local store 1000 ms later,
                    // and the spinner is cleared at the same moment.
                    ChatSyncManager.INSTANCE.startSync();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshData();
                            swiperefreshlayout.setRefreshing(false);
                        }
                    }, 1000);
                }
            });
            // A sticky registration also delivers events that were posted before this call. This
            // is paired with unregister in onDestroy.
            MyApplication.getBus().registerSticky(this);
            recyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // context is the field inherited from BaseFragment.
            adapter = new ChatAllHistoryFragmentAdapter(context);
            recyclerView.setAdapter(adapter);
            LinearLayoutManager noLoginLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            rlvNologin.setLayoutManager(noLoginLayoutManager);
            rlvNologin.setNestedScrollingEnabled(false);
            rlvNologin.setItemAnimator(new DefaultItemAnimator());
            noLoginAdapter = new NoLoginChatHistoryAdapter(context);
            rlvNologin.setAdapter(noLoginAdapter);
            // The same key is read by FollowHelper.isGuideClosed in updateGuideline, so closing
            // the guide is remembered under this name.
            guideline.setNotiLocation("notification_chathistory_dialog_close_date");

            if (UserManager.getInstance().isLogin()) {
                // A signed-in user gets the list straight away rather than waiting for the first
                // refreshData.
                adapter.setConversations(getConversationList());
                swiperefreshlayout.setVisibility(View.VISIBLE);
                rlvNologin.setVisibility(View.GONE);
                ctlNoLogin.setVisibility(View.GONE);
                llFreshNoLogin.setVisibility(View.GONE);
            } else {
                swiperefreshlayout.setVisibility(View.GONE);
                // Style 3 shows ctlNoLogin, style 2 shows llFreshNoLogin, and any other value
                // shows the rlvNologin list. refreshData repeats the same mapping, so the two must
                // be changed together.
                if (AppConstants.noLoginChatStyle == 3) {
                    rlvNologin.setVisibility(View.GONE);
                    ctlNoLogin.setVisibility(View.VISIBLE);
                    llFreshNoLogin.setVisibility(View.GONE);
                } else if (AppConstants.noLoginChatStyle == 2) {
                    rlvNologin.setVisibility(View.GONE);
                    ctlNoLogin.setVisibility(View.GONE);
                    llFreshNoLogin.setVisibility(View.VISIBLE);
                } else {
                    rlvNologin.setVisibility(View.VISIBLE);
                    ctlNoLogin.setVisibility(View.GONE);
                    llFreshNoLogin.setVisibility(View.GONE);
                }
            }

            // All eight placeholder entries, the ctl* and rl* layouts, lead to the same login
            // screen.
            ctlAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.login(context);
                }
            });
            ctlComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.login(context);
                }
            });
            ctlLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.login(context);
                }
            });
            ctlFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.login(context);
                }
            });
            rlAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.login(context);
                }
            });
            rlReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.login(context);
                }
            });
            rlLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.login(context);
                }
            });
            rlFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.login(context);
                }
            });
        } catch (Exception e) {

        }

    }

    @Override
    public void init() {
        // Shows the loading view, passing false, only when the base class has created one.
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        if (UserManager.getInstance().isLogin()) {
            // A signed-out user gets no sync; the screen then shows only placeholders.
            ChatSyncManager.INSTANCE.startSync();
        }
        // When settings are not ready, the observer builds the views once they arrive, whatever
        // the result flag says.
        if (BaseSettingUtils.getInstance().isSessionReady()) {
            initViews();
        } else {
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean result) {
                    setupAfterSettings(ChatAllHistoryFragment.this);
                }
            });
        }
    }

    /**
     * Static bridge used by the settings observer to reach the private initViews on the given
     * fragment.
     */
    public static void setupAfterSettings(final ChatAllHistoryFragment chatFragment) {
        chatFragment.initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(this.getClass().getSimpleName(), "onResume");

        if (!hidden) {
            // Skipped while the fragment is hidden; onHiddenChanged refreshes when it becomes
            // visible again.
            refreshData();
            updateGuideline();
        }

    }

    /**
     * Does nothing unless the parent fragment is a ChatFragment.
     */
    private void setParentDividerVisibility(int visibility) {
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof ChatFragment) {
                ((ChatFragment) getParentFragment()).setDividerVisibility(visibility);
            }
        }
    }


    /**
     * Synchronized on the fragment, so concurrent calls from getConversationList run one at a
     * time. It needs a non-empty IM account and a connect state of 3, and otherwise returns
     * without change. Only conversations that hold messages count as present. Each of the four
     * notice ids that is absent gets a local notice inserted.
     */
    public final synchronized void insertWelcomeMessages(List<QfConversation> conversations) {
        if (TextUtils.isEmpty(UserManager.getInstance().getImAccount())) {
            Logger.log("因为getEaseAccount为空，所以不插入消息");
            return;
        }
        if (ImWebSocketConnector.getConnectState() != 3) {
            return;
        }
        boolean isInsertWelcome = false;
        boolean isInsertComment = false;
        boolean isInsertLike = false;
        boolean isInsertWallet = false;
        boolean isInsertAt = false;
        for (QfConversation conversation : conversations) {
            if (conversation.getMessageList() == null || conversation.getMessageList().size() == 0) {
                continue;
            }
            // 判断是否已有客服的会话
            if (getEaseAccountId().equals(conversation.getImId()) || getEaseAccountId().equals("")) {
                isInsertWelcome = true;
            }
            // 判断是否有通知类型的聊天
            if ("comment".equals(conversation.getImId())) {
                isInsertComment = true;
            }
            if ("like".equals(conversation.getImId())) {
                isInsertLike = true;
            }
            if ("quadalio_wallet_notice".equals(conversation.getImId())) {
                isInsertWallet = true;
            }
            if ("quadalio_at".equals(conversation.getImId())) {
                isInsertAt = true;
            }
        }
        // The per-uid preference key limits the greeting to once per uid. It is written before the
        // request, so a failed request is not repeated for that uid.
        if (!isInsertWelcome && !PreferenceHelper.getInstance().getBoolean("is_send_kefu" + UserManager.getInstance().getUid(), false)) {
            PreferenceHelper.getInstance().putBoolean("is_send_kefu" + UserManager.getInstance().getUid(), true);
            sendKefuGreeting();
        }
        if (!isInsertComment) {
            insertNoticeMessage("点击查看别人给你的评论哦", "comment", "评论通知");
        }
        if (!isInsertLike) {
            insertNoticeMessage("点击查看别人给你的赞哦", "like", "点赞通知");
        }
        if (!isInsertWallet) {
            insertNoticeMessage("点击查看记录", "quadalio_wallet_notice", "钱包通知");
        }
        if (!isInsertAt) {
            insertNoticeMessage("点击查看@你的通知", "quadalio_at", "@我的");
        }
    }

    /**
     * Returns the store's conversations after inserting missing notices. It drops any conversation
     * with no messages or an empty imId, drops duplicates under equals, and drops the wallet
     * notice when getHideWallet() is 1. It then sorts by the send time of each conversation's last
     * message, newest first.
     */
    public final List<QfConversation> getConversationList() {
        List<QfConversation> conversationList = ImMessageStore.INSTANCE.getConversations();
        insertWelcomeMessages(conversationList);
        List<QfConversation> sortedConversationList = new ArrayList<>();
        for (QfConversation conversation : conversationList) {
            if (conversation.getMessageList() == null || conversation.getMessageList().size() <= 0 ||
                    StringUtils.isEmpty(conversation.getImId()) || sortedConversationList.contains(conversation)) {
                continue;
            }
            if (BaseSettingUtils.getInstance().getHideWallet() == 1 && "quadalio_wallet_notice".equals(conversation.getImId())) {
                continue;
            }
            sortedConversationList.add(conversation);
        }

        Collections.sort(sortedConversationList, new Comparator<QfConversation>() {
            @Override
            public int compare(QfConversation o1, QfConversation o2) {
                // The sign of o2 minus o1 is mapped to 1, 0 or -1. For example, last send times of
                // 100 for o1 and 200 for o2 give an offset of 100, so 1 is returned and o2 sorts
                // ahead. Collections.sort is stable, so equal times keep the store's order.
                long offset = o2.getMessageList().get(o2.getMessageList().size() - 1).getSend_time() -
                        o1.getMessageList().get(o1.getMessageList().size() - 1).getSend_time();
                if (offset > 0) {
                    return 1;
                } else if (offset == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        return sortedConversationList;
    }

    /**
     * Posts message 1300 rather than calling refreshData, so the redraw happens on the handler's
     * thread.
     */
    public void onEvent(RefreshChatEvent event) {
        handler.sendEmptyMessage(1300);
    }

    public void onEvent(GroupAvatarEvent event) {
    }

    public void onEvent(LoginEvent event) {
    }

    /**
     * On logout the adapter's list is refreshed through the adapter itself, without going through
     * refreshData.
     */
    public void onEventMainThread(LoginOutEvent event) {
        LogUtils.e("onEventMainThread", "收到了LoginOutEvent");
        adapter.refreshList();
    }

    public void onEvent(RefreshChatHistoryEvent event) {
        handler.sendEmptyMessage(1300);
    }

    /**
     * Acts only when the user is signed out. It hides the conversation list and refreshes into the
     * placeholder layout. The null check covers the case where views are not bound yet.
     */
    public void onConnectionLost() {
        try {
            LogUtils.e("onConnectionDisconnected", "执行了onConnectionDisconnected");
            if (!UserManager.getInstance().isLogin()) {
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.setVisibility(View.GONE);
                }
                refreshData();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Signed in: hides every placeholder, shows the list and rebuilds it, but only when the
     * adapter exists and the IM account is non-empty. Signed out: hides the list, feeds the
     * placeholder adapter and shows the layout for the current style. Both paths end by posting
     * UpdateUnreadLabelEvent. If initViews has not run, the signed-out branch fails on the null
     * noLoginAdapter and the catch ends the call before that event is posted.
     */
    public void refreshData() {
        try {
            if (UserManager.getInstance().isLogin()) {
                loadingView.dismissLoadingView();
                rlvNologin.setVisibility(View.GONE);
                ctlNoLogin.setVisibility(View.GONE);
                llFreshNoLogin.setVisibility(View.GONE);
                swiperefreshlayout.setVisibility(View.VISIBLE);
                LogUtils.e("ChatAllHistoryFragment", "执行了refresh");
                if (adapter != null && !TextUtils.isEmpty(UserManager.getInstance().getImAccount())) {
                    adapter.setConversations(getConversationList());
                }
            } else {
                swiperefreshlayout.setVisibility(View.GONE);
                noLoginAdapter.setConversations(ChatUtils.getNoLoginConversations());
                if (AppConstants.noLoginChatStyle == 3) {
                    ctlNoLogin.setVisibility(View.VISIBLE);
                    rlvNologin.setVisibility(View.GONE);
                    llFreshNoLogin.setVisibility(View.GONE);
                } else if (AppConstants.noLoginChatStyle == 2) {
                    rlvNologin.setVisibility(View.GONE);
                    ctlNoLogin.setVisibility(View.GONE);
                    llFreshNoLogin.setVisibility(View.VISIBLE);
                } else {
                    rlvNologin.setVisibility(View.VISIBLE);
                    ctlNoLogin.setVisibility(View.GONE);
                    llFreshNoLogin.setVisibility(View.GONE);
                }
                loadingView.dismissLoadingView();
            }
            MyApplication.getBus().post(new UpdateUnreadLabelEvent());
        } catch (Exception e) {

        }
    }

    /**
     * Builds a message with the given text, imId and display name and adds it to the store. Every
     * message in the conversation the store returns is then marked read for ImMessageCache's IM
     * id. A null return skips the marking.
     */
    public final void insertNoticeMessage(String text, String imId, String name) {
        QfMessage message = MessageFactory.INSTANCE.buildBaseMessage(1, 1, text,
                imId, "", name, "");
        QfConversation conversation = ImMessageStore.INSTANCE.addMessage(message);
        if (conversation != null) {
            conversation.markAllMessageRead(ImMessageCache.INSTANCE.getImId());
        }
    }

    public final void sendKefuGreeting() {
        // Returns early when the current uid equals the settings' service uid.
        if (UserManager.getInstance().getUid() == BaseSettingUtils.getInstance().getMatchmakerServiceUid()) {
            // 当前用户就是客服时不发送
            return;
        }
        // Every callback is empty, so the outcome of the request is ignored.
        ApiClient.getInstance().create(ChatGroupApi.class).sendWelcome().enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {

            }
        });
    }

    /**
     * The admin account from settings that insertWelcomeMessages compares against each
     * conversation's imId.
     */
    public final String getEaseAccountId() {
        return BaseSettingUtils.getInstance().getAdminEasemobAccount();
    }

    /**
     * Stores the flag for onResume. It refreshes only on becoming visible, and only when conflict
     * is false.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            if (!conflict) {
                refreshData();
            }
        }
    }

    public void onEvent(PayResultEvent event) {
        if (event == null) {
            return;
        }
        // Only a result tagged "ChatActivity" triggers a refresh; any other tag is ignored.
        if (event.getTag().equals("ChatActivity")) {
            refreshData();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (conflict) {
            // The key is written only when conflict is true, so a missing key means no conflict.
            outState.putBoolean("isConflict", true);
        }
    }

    /**
     * When the first visible row is past 20, the list jumps to row 20 first so the smooth scroll
     * covers at most 20 rows. For example, from row 150 it jumps to 20 and then animates to 0. If
     * the list is not already refreshing, the spinner shows and refreshData runs 1000 ms later.
     */
    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            //平滑的滚动到顶部
            recyclerView.smoothScrollToPosition(0);
            //下拉刷新
            if (swiperefreshlayout != null) {
                if (!swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshData();
                            swiperefreshlayout.setRefreshing(false);
                        }
                    }, 1000);
                }
            }
        }
    }

    /**
     * The guide shows only when the user is signed in, notifications are off and the guide has not
     * been closed under the key set in initViews. The parent divider always takes the opposite
     * visibility.
     */
    public final void updateGuideline() {
        if (!UserManager.getInstance().isLogin() || NetworkUtils.isNotificationEnabled(context)) {
            guideline.setVisibility(View.GONE);
            setParentDividerVisibility(View.VISIBLE);
        } else {
            if (FollowHelper.isGuideClosed("notification_chathistory_dialog_close_date")) {
                guideline.setVisibility(View.GONE);
                setParentDividerVisibility(View.VISIBLE);
            } else {
                guideline.setVisibility(View.VISIBLE);
                setParentDividerVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.e("onRecordStop", "onRecordStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("onPause", "onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerSticky in initViews, so the bus stops delivering events to this
        // instance.
        MyApplication.getBus().unregister(this);
    }
}

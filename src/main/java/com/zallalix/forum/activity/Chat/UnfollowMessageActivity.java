/*
 * Lists chat conversations whose latest message marks the peer as not followed, and lets the user
 * delete them all. init binds views, shows loading and wires the click listeners. It then fills
 * the conversations list with loadUnfollowConversations and only afterwards runs initRecyclerView,
 * which creates the confirm dialog, hands the list to the adapter and shows the empty state when
 * nothing matched. Clearing walks the same list, deletes each conversation through the chat SDK,
 * then empties the adapter and shows the empty message.
 */
package com.zallalix.forum.activity.Chat;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.ChatUnfollowMsgAdapter;
import com.zallalix.forum.base.BaseActivity;

import user.UserManager;
import com.miterix.utilslibrary.LogUtils;
import com.zallalix.forum.wedgit.ConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class UnfollowMessageActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.rl_clear_msg)
    public RelativeLayout rl_clear_msg;

    public ChatUnfollowMsgAdapter adapter;
    /**
     * Shared between loading, the adapter and clearing; it is filled once in init, newest
     * conversation first.
     */
    public List<EMConversation> conversations = new ArrayList<>(); //未关注消息列表

    /**
     * Created in initRecyclerView, so it exists before any click on the clear button can reach it.
     */
    public ConfirmDialog clearDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_unfollow_message);
        ButterKnife.bind(this);
        setSlideBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        adapter = new ChatUnfollowMsgAdapter(this, this);
        mLoadingView.showLoading(false);
        initListener();
        //获取数据
        loadUnfollowConversations();
        initRecyclerView();
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() { //返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_clear_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空未关注消息
                clearDialog.show();
                // A new OK listener is set each time the dialog opens, replacing the previous one.
                clearDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Conversations are deleted from the SDK first, then the adapter is
                        // emptied. The conversations list itself is emptied as well.
                        removeUnfollowConversations();
                        clearDialog.dismiss();
                        adapter.clearConversations();

                        mLoadingView.showEmpty(mContext.getString(R.string.chat_unfollow_empty_msg), false);
                    }
                });
            }
        });
    }

    private void removeUnfollowConversations() {
        ListIterator<EMConversation> iterator = conversations.listIterator();
        while (iterator.hasNext()) {
            EMConversation item = iterator.next();
            EMMessage msg = item.getLastMessage();
            // The conversation key is the peer's id: the sender when someone else sent the last
            // message, otherwise getUserName, used here for a message this user sent.
            String to = msg.getFrom();
            //判断消息是自己发送的或者其他人发送的，发送的需要取msg里面的getUserName
            if (to.equals("" + UserManager.getInstance().getUid())) {
                to = msg.getUserName();
            }
            LogUtils.e("clearMsg", "MyUid: " + UserManager.getInstance().getUid() + "; from: " + to + "; username: " + msg.getStringAttribute("from", "") +
                    "; to: " + msg.getStringAttribute("to", ""));
            // Passing true also removes the conversation's stored messages, and iterator.remove
            // keeps the shared list in step so it ends empty.
            EMClient.getInstance().chatManager().deleteConversation(to, true);
            iterator.remove();
        }
    }

    private void initRecyclerView() {
        clearDialog = new ConfirmDialog(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        // Must follow loadUnfollowConversations, since the adapter receives the list as it stands
        // now.
        adapter.addConversations(conversations);
        mLoadingView.dismissLoadingView();

        if (conversations.size() == 0) {
            mLoadingView.showEmpty(mContext.getString(R.string.chat_unfollow_empty_msg), false);
        }
    }

    public void loadUnfollowConversations() {
        //获取所有会话
        Map<String, EMConversation> conversationMap = EMClient.getInstance().chatManager().getAllConversations();
        //过滤掉messages size为0的conversation
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // Reads the SDK's conversation map while holding its lock, keeping only conversations that
        // have messages, each paired with its last message time.
        synchronized (conversationMap) {
            for (EMConversation conversation : conversationMap.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }

            }
        }
        // A sort failure is only logged, and loading continues with the list in whatever order it
        // has.
        try {
            sortConversations(sortList); //排序
        } catch (Exception e) {
            e.printStackTrace();
        }

        String mineUid = "" + UserManager.getInstance().getUid();
        for (Pair<Long, EMConversation> sortItem : sortList) { //过滤得到未关注的用户
            int followed;
            // If this user sent the last message the "mefollowed" attribute decides, otherwise
            // "followed"; both default to 1, so only a message that carries 0 puts the
            // conversation in the list.
            if (sortItem.second.getLastMessage().getFrom().equals(mineUid))
                followed = sortItem.second.getLastMessage().getIntAttribute("mefollowed", 1);
            else
                followed = sortItem.second.getLastMessage().getIntAttribute("followed", 1);

            if (followed == 0) {
                //false 未关注
                LogUtils.e("loadConversationList", "isfollowed==0");
                conversations.add(sortItem.second);
                // Merely loading this screen marks every matched conversation as read.
                sortItem.second.markAllMessagesAsRead();  //设置已读
            }
        }
    }

    /**
     * 排序，根据message的时间倒序
     */
    private void sortConversations(List<Pair<Long, EMConversation>> sortList) {
        // Newest first: for times 100 and 200, con2 being greater returns 1, so 200 is placed
        // before 100; equal times compare as 0 and keep their order.
        Collections.sort(sortList, (con1, con2) -> {
            if (con1.first.equals(con2.first)) {
                return 0;
            } else if (con2.first > con1.first) {
                return 1;
            } else {
                return -1;
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

}

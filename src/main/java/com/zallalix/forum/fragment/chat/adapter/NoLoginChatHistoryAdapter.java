/*
 * Shows a chat history list for a user who is not signed in, mixing notice rows built locally with
 * conversations passed in. setConversations rebuilds the list: it builds the notice rows, folds
 * the daily topic conversations into one merged row, appends the rest, sorts them by last message
 * time and refreshes the view. onBindViewHolder picks the avatar and time visibility from the
 * sender id of each row's last message, and the click handler routes by the same id. Rows reuse
 * ChatAllHistoryFragmentAdapter's view holder and layout.
 */
package com.zallalix.forum.fragment.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ServiceDetailActivity;
import com.zallalix.forum.activity.Forum.HomeHotActivity;
import com.hyphenate.util.DateUtils;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.entity.chat.NoLoginConversation;
import com.cyrofen.base.entity.event.chat.RefreshChatEvent;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.UMengInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class NoLoginChatHistoryAdapter extends RecyclerView.Adapter<ChatAllHistoryFragmentAdapter.ChatItemViewHolder> {

    public Context context;
    /**
     * The adapter keeps this one list; setConversations clears and refills it rather than
     * replacing it.
     */
    public List<NoLoginConversation> conversations = new ArrayList<>();

    public NoLoginChatHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return conversations == null ? 0 : conversations.size();
    }

    /**
     * Wraps one message marked read (isRead 1) in a conversation. The uid is set both on the
     * conversation and as the message's sender id, which binding and the click handler switch on.
     */
    public final NoLoginConversation createConversation(String uid, String nick, String content, long timestamp) {
        NoLoginConversation conversation = new NoLoginConversation();
        UMengInfoEntity sysEntity = new UMengInfoEntity();
        sysEntity.setIsRead(1);
        conversation.setUid(uid);
        sysEntity.setFromId(uid);
        sysEntity.setFrom_nick(nick);
        sysEntity.setText(content);
        sysEntity.setTimestamp(timestamp);
        ArrayList<UMengInfoEntity> list = new ArrayList<>();
        list.add(sysEntity);
        conversation.setuMengInfoEntities(list);
        return conversation;
    }

    /**
     * Builds three or four notice rows, adding the wallet row only when getHideWallet returns 0.
     * Each row gets its own fixed timestamp, and these increase in the order the rows are added,
     * so the sort keeps them in that order. On any exception it returns the rows built so far.
     */
    public final List<NoLoginConversation> buildSystemConversations() {
        List<NoLoginConversation> list = new ArrayList<>();
        try {
            // @我
            list.add(createConversation("quadalio_at", "@我的", "点击查看@你的通知", 946656000001L));
            if(BaseSettingUtils.getInstance().getHideWallet() == 0) {
                list.add(createConversation("quadalio_wallet_notice", "钱包通知", "点击查看记录", 946656000002L));
            }
            // 点赞
            list.add(createConversation("like", "点赞通知", "点击查看别人给你的赞哦", 946656000003L));
            // 评论
            list.add(createConversation("comment", "评论通知", "点击查看别人给你的评论哦", 946656000004L));
            return list;
        } catch (Exception e) {
            return list;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ChatAllHistoryFragmentAdapter.ChatItemViewHolder holder, int position) {
        // Rows whose message list is null are skipped without binding.
        if (conversations.get(position).getuMengInfoEntities() == null || conversations.size() <= 0) {
            return;
        }
        NoLoginConversation conversation = conversations.get(position);
        // The unread badge shows only for a positive count; zero or a negative count hides it.
        if (conversation.getUnReadCount() > 0) {
            holder.unreadCountView.setVisibility(View.VISIBLE);
            holder.unreadCountView.setText(String.valueOf(conversation.getUnReadCount()));
        } else {
            holder.unreadCountView.setVisibility(View.GONE);
        }
        final UMengInfoEntity lastMessage = conversation.getLastMessage();

        // The push extension is parsed as JSON. When it holds a non-null em_push_title, that title
        // replaces the message text as the preview.
        if (lastMessage.getEm_apns_ext() != null) {
            JSONObject jsonObject = JSON.parseObject(lastMessage.getEm_apns_ext());
            if (jsonObject.containsKey("em_push_title") && jsonObject.get("em_push_title") != null) {
                holder.messageView.setText(jsonObject.get("em_push_title").toString());
            } else {
                // Joining with an empty string turns a null value into the text null instead of
                // throwing.
                holder.messageView.setText("" + lastMessage.getText());
            }

        } else {
            holder.messageView.setText("" + lastMessage.getText());
        }

        holder.nameView.setText("" + lastMessage.getFrom_nick());
        // The timestamp is read as milliseconds since the epoch, which is what Date(long) expects.
        holder.timeView.setText("" + DateUtils.getTimestampString(new Date(lastMessage.getTimestamp())));

        // The sender id must be non-null, since a switch on a null String throws
        // NullPointerException.
        switch (lastMessage.getFromId()) {
            case "quadalio_daily_topic":
                // The merged daily topic row shows the themed drawable and hides the time while it
                // holds one message. With two or more messages it loads the sender image and shows
                // the time.
                if(conversation.getuMengInfoEntities().size() == 1) {
                    holder.avatarView.setImageDrawable(ConfigHelper.getChatTodayHotDrawable(context));
                    holder.timeView.setVisibility(View.INVISIBLE);
                } else if(conversation.getuMengInfoEntities().size() > 1) {
                    AvatarLoader.loadImage(holder.avatarView, Uri.parse(lastMessage.getFrom_imag()));
                    holder.timeView.setVisibility(View.VISIBLE);
                }
                break;
            case "quadalio_wallet_notice":
                // Each notice row shows its own themed drawable and hides the time, which is only
                // the fixed timestamp set in buildSystemConversations.
                holder.avatarView.setImageDrawable(ConfigHelper.getChatWalletDrawable(context));
                holder.timeView.setVisibility(View.INVISIBLE);
                break;
            case "comment":
                holder.avatarView.setImageDrawable(ConfigHelper.getChatCommentDrawable(context));
                holder.timeView.setVisibility(View.INVISIBLE);
                break;
            case "like":
                holder.avatarView.setImageDrawable(ConfigHelper.getChatLikeDrawable(context));
                holder.timeView.setVisibility(View.INVISIBLE);
                break;
            case "quadalio_at":
                holder.avatarView.setImageDrawable(ConfigHelper.getChatAtDrawable(context));
                holder.timeView.setVisibility(View.INVISIBLE);
                break;
            default:
                // Any other sender counts as a real conversation, so its image URL is loaded and
                // the time is shown.
                AvatarLoader.loadImage(holder.avatarView, Uri.parse(lastMessage.getFrom_imag()));
                holder.timeView.setVisibility(View.VISIBLE);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refresh event is posted before every navigation, whichever branch follows.
                MyApplication.getBus().post(new RefreshChatEvent());
                if (lastMessage.getFromId().equals("quadalio_daily_topic")) {
                    context.startActivity(new Intent(context, HomeHotActivity.class));
                } else if(lastMessage.getFromId().equals("quadalio_at")
                        || lastMessage.getFromId().equals("like")
                        || lastMessage.getFromId().equals("quadalio_wallet_notice")
                        || lastMessage.getFromId().equals("comment")){
                    // All four notice rows share this one call with an empty link.
                    UrlRouter.openLinkWithLogin(context, "", true);
                } else {
                    Intent intent = new Intent(context, ServiceDetailActivity.class);
                    // serviceId must parse as a decimal int, because Integer.parseInt throws
                    // NumberFormatException otherwise, including on null.
                    intent.putExtra("service_id", Integer.parseInt(lastMessage.getServiceId()));
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Reuses ChatAllHistoryFragmentAdapter's holder and item layout, and ignores the view type
     * argument.
     */
    @NonNull
    @Override
    public ChatAllHistoryFragmentAdapter.ChatItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ChatAllHistoryFragmentAdapter.ChatItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chatallhistoryfragment, viewGroup, false));
    }

    /**
     * Changes the caller's list too, because daily topic entries are removed from the passed list
     * itself.
     */
    public void setConversations(List<NoLoginConversation> conversations) {
        this.conversations.clear();
        List<NoLoginConversation> systemConversations = buildSystemConversations();
        // Holds the merged daily topic row. Its message list is a new copy of the first daily
        // topic's list, so the later addAll calls do not touch that conversation's own list.
        NoLoginConversation dailyTopic = null;
        if (conversations != null && conversations.size() > 0) {
            for (int i = 0; i < conversations.size(); i++) {
                NoLoginConversation noLoginConversation = conversations.get(i);
                if (noLoginConversation.getUid().equals("quadalio_daily_topic")) {
                    conversations.remove(noLoginConversation);
                    // All daily topic messages are gathered into one daily topic row.
                    if (dailyTopic == null) {
                        dailyTopic = new NoLoginConversation();
                        dailyTopic.setUid("quadalio_daily_topic");
                        dailyTopic.setuMengInfoEntities(new ArrayList<>(noLoginConversation.getuMengInfoEntities()));
                        systemConversations.add(dailyTopic);
                    } else {
                        dailyTopic.getuMengInfoEntities().addAll(noLoginConversation.getuMengInfoEntities());
                    }
                }
            }
        } else {
            // A null or empty input is replaced by an empty list, since addAll(null) would throw.
            conversations = new ArrayList<>();
        }
        // Notice rows, including the merged daily topic row, are added first, but the sort below
        // sets the final order.
        this.conversations.addAll(systemConversations);
        this.conversations.addAll(conversations);
        sortConversations(this.conversations);
        notifyDataSetChanged();
    }

    public final synchronized void sortConversations(List<NoLoginConversation> conversationList) {
        if (conversationList == null || conversationList.size() == 0) {
            return;
        }
        // Collections.sort is stable, so rows with equal last message times keep their insertion
        // order, with the oldest first.
        Collections.sort(conversationList, (first, second) -> compare(first, second));
    }

    public static int compare(NoLoginConversation conversation1, NoLoginConversation conversation2) {
        return compareByTimestamp(conversation1, conversation2);
    }

    public static int compareByTimestamp(NoLoginConversation conversation1, NoLoginConversation conversation2) {
        // Sorts in ascending order of last message time. For times 5 and 9 it returns -1, so the
        // earlier row comes first. Comparing the values avoids the overflow that subtracting two
        // longs could cause.
        if (conversation1.getLastMessage().getTimestamp() > conversation2.getLastMessage().getTimestamp())
            return 1;
        else if (conversation1.getLastMessage().getTimestamp() == conversation2.getLastMessage().getTimestamp())
            return 0;
        else
            return -1;
    }
}

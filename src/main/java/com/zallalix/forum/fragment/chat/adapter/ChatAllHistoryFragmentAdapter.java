/*
 * Keeps its own list of conversations. setConversations replaces that list wholesale, and
 * refreshList empties it once the user is signed out. Each bind builds the row from the
 * conversation's last message and reads the name and avatar from that message's string extras. A
 * tap hands the same message to ChatNotificationRouter. Every change redraws all rows through
 * notifyDataSetChanged.
 */
package com.zallalix.forum.fragment.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.util.AvatarLoader;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.List;

import app.chat.sync.ChatNotificationRouter;
import app.util.date.DateUtils;
import user.UserManager;

/**
 * The signed-in user's conversations: who (from the last message's extras: the other side of a
 * private chat, or the group), the last message, its time and the unread count. A tap opens the
 * chat, or a notice row's page (ChatNotificationRouter).
 */
public class ChatAllHistoryFragmentAdapter extends RecyclerView.Adapter<ChatAllHistoryFragmentAdapter.ChatItemViewHolder> {
    public final Context context;
    /**
     * Owned by the adapter: setConversations copies the caller's items in, so later changes to the
     * caller's list reach the rows only when it is called again.
     */
    public final List<QfConversation> conversations = new ArrayList<>();

    public ChatAllHistoryFragmentAdapter(Context context) {
        this.context = context;
    }

    public void setConversations(List<QfConversation> list) {
        // Clearing first means an empty list passed in leaves no rows.
        conversations.clear();
        conversations.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Signed out, the list is emptied; otherwise it is redrawn.
     */
    public void refreshList() {
        if (!UserManager.getInstance().isLogin()) {
            conversations.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    @NonNull
    @Override
    public ChatItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chatallhistoryfragment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatItemViewHolder holder, int position) {
        QfConversation conversation = conversations.get(position);
        List<QfMessage> messages = conversation.getMessageList();
        // The row is built from the last element of the conversation's message list, and that same
        // message later drives the tap.
        final QfMessage last = messages.get(messages.size() - 1);
        final String name;
        final String avatar;
        // Type 1 is handled as a private chat, and every other type value as a group (2).
        final int chatType = conversation.getType() == 1 ? 1 : 2;
        if (chatType == 1) {
            // In a private chat the other side's details sit under the from_ extras when direct is
            // 0, and under to_ otherwise. For example, direct 1 reads to_nickname and to_avatar.
            String side = last.getDirect() == 0 ? "from" : "to";
            name = last.getStringExt(side + "_nickname");
            avatar = last.getStringExt(side + "_avatar");
        } else {
            name = last.getStringExt("group_name");
            avatar = last.getStringExt("group_avatar");
        }
        holder.nameView.setText(name);
        // Only type 1 shows the message content; every other type shows the fixed placeholder.
        holder.messageView.setText(last.getType() == 1 ? last.getContent() : "[消息]");
        holder.timeView.setText(DateUtils.formatTimestamp(last.getSend_time(), "MM-dd HH:mm"));
        int unread = conversation.getUnReadMessageCount();
        // Zero unread hides the badge, and counts above 99 are capped. For example, 150 shows 99+
        // and 7 shows 7.
        holder.unreadCountView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.unreadCountView.setText(unread > 99 ? "99+" : String.valueOf(unread));
        AvatarLoader.loadAvatar(holder.avatarView, avatar);
        // The listener captures last, so a tap routes by the message shown when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatNotificationRouter.INSTANCE.openChat(context, last);
            }
        });
    }

    /**
     * Finds the five row views once per inflated row, so later binds reuse them.
     */
    public static class ChatItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarView;
        public final TextView nameView;
        public final TextView messageView;
        public final TextView timeView;
        public final TextView unreadCountView;

        public ChatItemViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            messageView = itemView.findViewById(R.id.tv_message);
            timeView = itemView.findViewById(R.id.tv_time);
            unreadCountView = itemView.findViewById(R.id.tv_unread);
        }
    }
}

/*
 * Lists chat conversations in a RecyclerView, one row per EMConversation, built from each
 * conversation's last message. A row shows the other party's avatar and nickname, a preview of the
 * last message with smiley spans, and its time. Tapping the avatar opens PersonHomeActivity.
 * Tapping the row opens ChatActivity and finishes the hosting activity. A long press starts the
 * delete flow in ConversationLongClickListener and ConversationDeleteConfirmListener, which
 * reaches the backing list through getConversations, removes from it and notifies this adapter
 * directly.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.DateUtils;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.util.SmileUtils;

import imageloader.ImageLoader;
import user.UserManager;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatUnfollowMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * context is used for inflating, resources, starting activities and the delete dialog.
     * activity is the screen finished after a chat is opened.
     */
    private final Context context;
    private final LayoutInflater inflater;
    private final Activity activity;

    /**
     * Backing list in display order. It is changed by the add and clear methods here and by the
     * delete confirm listener.
     */
    private final List<EMConversation> conversations;

    public ChatUnfollowMsgAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        conversations = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    /**
     * Appends a page and signals the new range. Example: 4 existing rows plus 3 new ones gives an
     * insert of 3 starting at index 4. Unlike ChatNearbyAdapter.addData, duplicates are not
     * filtered.
     */
    public void addConversations(List<EMConversation> conversations) {
        int myPosition = this.conversations.size();
        this.conversations.addAll(conversations);
        // The parameter shadows the field here, so the count is the number of items just added.
        notifyItemRangeInserted(myPosition, conversations.size());
    }

    public void addConversation(EMConversation conversation) {
        conversations.add(conversation);
        // The item is appended, so this signals an insert at the last index.
        notifyItemInserted(conversations.size() - 1);
    }

    public void clearConversations() {
        conversations.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        String nickname;
        String headimagename;
        try {
            UnfollowMsgViewHolder holder1 = (UnfollowMsgViewHolder) holder;
            if(conversations == null){
                activity.finish();
                return;
            }
            EMConversation conversation = conversations.get(position);
            EMMessage lastMessage = conversation.getLastMessage();
            // The id passed to both the profile screen and the chat screen is the last message's
            // user name, turned into a String by the concatenation.
            final String toChatUsername = lastMessage.getUserName() + "";

            SpannableStringBuilder span = SmileUtils.getSmiledText(context, getMessagePreview(lastMessage, context));

            // The sender of the last message decides whose details are shown. If someone else sent
            // it, the name and avatar come from its "from" and "fheadimg" attributes. If the
            // current user sent it, they come from "to" and "theadimg". The comparison uses the
            // UserManager uid as text.
            if (!lastMessage.getFrom().equals(UserManager.getInstance().getUid() + "")) {
                // getStringAttribute with a default returns "" when the attribute is missing.
                nickname = "" + lastMessage.getStringAttribute("from", "");
                headimagename = "" + lastMessage.getStringAttribute("fheadimg", "");
            } else {
                nickname = null;
                headimagename = null;
                try {
                    nickname = "" + lastMessage.getStringAttribute("to", "");
                    headimagename = "" + lastMessage.getStringAttribute("theadimg", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ImageLoader.INSTANCE.loadUrl(holder1.headerImage, "" + headimagename);
            // Final copies let the click listeners capture the values chosen above.
            final String finalNick = nickname;
            final String finalheadimage = headimagename;
            holder1.headerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent1 = new Intent(context, PersonHomeActivity.class);
                    intent1.putExtra("uid", toChatUsername + "");
                    context.startActivity(intent1);
                }
            });
            holder1.contentText.setText(span, TextView.BufferType.SPANNABLE);
            holder1.sendTimeText.setText("" + DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            holder1.nameText.setText(finalNick + "");
            holder1.rightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent1 = new Intent(context, ChatActivity.class);
                    intent1.putExtra("uid", toChatUsername);
                    intent1.putExtra("nickname", finalNick);
                    intent1.putExtra("headimagename", finalheadimage);
                    context.startActivity(intent1);
                    activity.finish();
                }
            });
            // The long-press listener receives this adapter and the conversation itself. Deletion
            // later finds the row by conversation rather than by this position.
            holder1.rightLayout.setOnLongClickListener(new ConversationLongClickListener(this, conversation, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.item_unfollow_message, viewGroup, false);
        return new UnfollowMsgViewHolder(v);
    }

    /**
     * 获取消息摘要
     */
    private static String getMessagePreview(EMMessage message, Context context) {
        String digest = "";
        switch (message.getType()) {
            case LOCATION: // 位置消息
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    digest = String.format(getString(context, R.string.location_recv),
                            message.getFrom());
                    break;
                } else {
                    digest = getString(context, R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                digest = getString(context, R.string.picture);
                break;
            case VOICE:// 语音消息
                digest = getString(context, R.string.voice);
                break;
            case VIDEO: // 视频消息
                digest = getString(context, R.string.video);
                break;
            case TXT: // 文本消息
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    digest = ((EMTextMessageBody) message.getBody()).getMessage();
                } else {
                    digest = ((EMTextMessageBody) message.getBody()).getMessage();
                    digest = getString(context, R.string.voice_call) + digest;
                }
                break;
            case FILE: // 普通文件消息
                digest = getString(context, R.string.file);
                break;
            default:
                LogUtils.e("chatUnfollowMsgAdapter", "error, unknow type");
                return "";
        }

        return digest;
    }

    /**
     * Resolves a string resource id through the context's resources, which throws if the id is not
     * found.
     */
    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public class UnfollowMsgViewHolder extends RecyclerView.ViewHolder {
        public ImageView headerImage;
        public View rootView;
        public TextView sendTimeText;
        public TextView nameText;
        public TextView contentText;
        public LinearLayout replyLayout;
        public RelativeLayout rightLayout;

        /**
         * Views are found by id without checks. A missing id leaves its field null, and binding
         * that row then fails inside the catch in onBindViewHolder.
         */
        public UnfollowMsgViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            headerImage = (ImageView) itemView.findViewById(R.id.img_header);
            sendTimeText = (TextView) itemView.findViewById(R.id.tv_msg_send_time);

            nameText = (TextView) itemView.findViewById(R.id.tv_unfollower_name_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_unfollow_message_content);
            replyLayout = (LinearLayout) itemView.findViewById(R.id.ll_reply);

            rightLayout = itemView.findViewById(R.id.rel_right);

        }
    }

    /**
     * Static accessors used by ConversationLongClickListener and
     * ConversationDeleteConfirmListener. getConversations returns the adapter's live list, so
     * changes made through it affect the displayed rows.
     */
    public static Context getContext(ChatUnfollowMsgAdapter adapter) {
        return adapter.context;
    }

    public static Activity getActivity(ChatUnfollowMsgAdapter adapter) {
        return adapter.activity;
    }

    public static List getConversations(ChatUnfollowMsgAdapter adapter) {
        return adapter.conversations;
    }
}

/*
 * Handles the confirm button of the delete dialog. It deletes the conversation in the Hyphenate
 * chat manager, keyed by its last message's user name and its group flag. It then removes the
 * conversation from the adapter's list and notifies that row as removed. Any exception is printed
 * and the row is left in place.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.DialogInterface;

import com.hyphenate.chat.EMClient;

import java.util.List;

/**
 * 删除确认
 */
public class ConversationDeleteConfirmListener implements DialogInterface.OnClickListener {

  @SuppressWarnings("all")
  public final ConversationLongClickListener listener;

  public ConversationDeleteConfirmListener(final ConversationLongClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      EMClient.getInstance().chatManager().deleteConversation(listener.conversation.getLastMessage().getUserName(), listener.conversation.isGroup());
      // the bound position may be stale after earlier removals, so look the conversation up again
      List conversations = ChatUnfollowMsgAdapter.getConversations(listener.adapter);
      int index = conversations.indexOf(listener.conversation);
      // An index of -1 means the conversation is no longer in the list, so nothing is removed or
      // notified.
      if (index >= 0) {
        conversations.remove(index);
        listener.adapter.notifyItemRemoved(index);
      }
    }
    catch ( final Exception e) {
      e.printStackTrace();
    }
  }
}

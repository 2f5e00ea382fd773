/*
 * Long-pressing a conversation row shows a non-cancelable confirmation dialog. "好" hands this
 * listener to ConversationDeleteConfirmListener, which reads its adapter and conversation fields
 * to do the delete. "取消" only dismisses the dialog. Returning true consumes the long press, so no
 * click follows.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.hyphenate.chat.EMConversation;

/**
 * 长按会话删除
 */
public class ConversationLongClickListener implements View.OnLongClickListener {

  @SuppressWarnings("all")
  public final ChatUnfollowMsgAdapter adapter;

  @SuppressWarnings("all")
  public final EMConversation conversation;

  /**
   * Row position recorded at bind time. The confirm listener finds the row by conversation instead
   * of using this value.
   */
  @SuppressWarnings("all")
  public final int position;

  public ConversationLongClickListener(final ChatUnfollowMsgAdapter adapter, final EMConversation conversation, final int position) {
    this.adapter = adapter;
    this.conversation = conversation;
    this.position = position;
  }

  @Override
  public boolean onLongClick(View view) {
    AlertDialog.Builder builder = new AlertDialog.Builder(ChatUnfollowMsgAdapter.getContext(adapter)).setTitle("提示")
            .setMessage("是否删除？").setPositiveButton("好",
                    new ConversationDeleteConfirmListener(this)).setNegativeButton(
                    "取消", null);
    builder.setCancelable(false);
    builder.create();
    builder.show();

    return true;
  }
}

/*
 * Per-row click handler: a row with thank status 0 sends a thank message, the first time through a
 * confirmation dialog wired to ConfirmThankListener and DismissDialogListener, and any other row
 * opens a chat with that row's user. The adapter and position are kept so those dialog listeners
 * can reach the same row.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;

import com.zallalix.forum.util.NavigationUtils;
import com.cyrofen.base.wedgit.dialog.CustomGoThankDialog;
import com.tencent.mmkv.MMKV;
import com.miterix.utilslibrary.ClickUtils;

public class GoChatClickListener implements View.OnClickListener {
    public final  MessageLikeAdapter adapter;
    public final int position;

    public GoChatClickListener(MessageLikeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils judges too fast are ignored.
        if(ClickUtils.isFastClick()){
            return;
        }
        if(adapter.getData().get(position).getThx_status()==0){
            // Only ConfirmThankListener sets this flag, so the dialog keeps appearing until it has
            // been confirmed once.
            if (MMKV.defaultMMKV().getBoolean("already_chat_dialog",false)){
                adapter.sendThankMessage(adapter.getData().get(position),position);
            }else {
                CustomGoThankDialog dialog= new CustomGoThankDialog(adapter.context);
                dialog.getCancelView().setOnClickListener(new DismissDialogListener(GoChatClickListener.this, dialog));
                dialog.getConfirmView().setOnClickListener(new ConfirmThankListener(GoChatClickListener.this, dialog));
                dialog.show();
            }
        }else {
            NavigationUtils.openChat(adapter.context,adapter.getData().get(position).getUser_id(),adapter.getData().get(position).getUser_name(),adapter.getData().get(position).getUser_icon());
        }
    }
}

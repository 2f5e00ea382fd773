/*
 * Confirm-button handler for the thank dialog: it sends the thank message for the row that the
 * originating click listener captured, then closes the dialog.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;

import com.cyrofen.base.wedgit.dialog.CustomGoThankDialog;
import com.tencent.mmkv.MMKV;

public class ConfirmThankListener implements View.OnClickListener {
    public final GoChatClickListener clickListener;
    public final CustomGoThankDialog dialog;

    public ConfirmThankListener(GoChatClickListener clickListener, CustomGoThankDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        clickListener.adapter.sendThankMessage(clickListener.adapter.getData().get(clickListener.position),clickListener.position);
        dialog.dismiss();
        // Setting this flag makes later taps in GoChatClickListener skip the dialog and send at
        // once.
        MMKV.defaultMMKV().putBoolean("already_chat_dialog",true);
    }

}

/*
 * Click handler for a confirmation dialog's OK button. It starts the redeem-code check for the red
 * packet held by the given RedPacketReceiveListener, then dismisses the dialog.
 */
package com.zallalix.forum.activity.My.adapter;

import android.view.View;

import com.zallalix.forum.wedgit.ConfirmDialog;

/**
 * 确认
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final RedPacketReceiveListener listener;
    public final ConfirmDialog dialog;

    public ConfirmClickListener(RedPacketReceiveListener listener, ConfirmDialog confirmDialog) {
        this.listener = listener;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        RedPacketReceiveListener redPacketReceiveListener = listener;
        // Goes through the listener's own view holder, so the request's loading dialog belongs to
        // the row that was tapped.
        RedPacketListViewHolder.verifyRedPacketCode(redPacketReceiveListener.holder, redPacketReceiveListener.entity.getUser_envelope_id());
        dialog.dismiss();
    }
}

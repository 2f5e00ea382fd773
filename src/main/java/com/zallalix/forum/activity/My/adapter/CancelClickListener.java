/*
 * Click handler for a confirmation dialog's cancel button. Clicking it only dismisses that dialog,
 * so no request is sent and the red packet is left as it was.
 */
package com.zallalix.forum.activity.My.adapter;

import android.view.View;

import com.zallalix.forum.wedgit.ConfirmDialog;

/**
 * 取消
 */
public class CancelClickListener implements View.OnClickListener {
    public final RedPacketReceiveListener listener;
    public final ConfirmDialog dialog;

    public CancelClickListener(RedPacketReceiveListener listener, ConfirmDialog confirmDialog) {
        this.listener = listener;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Cancel-button handler for the thank dialog: it only closes the dialog and leaves the skip-dialog
 * flag unset, so the next tap shows the dialog again.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;

import com.cyrofen.base.wedgit.dialog.CustomGoThankDialog;

public class DismissDialogListener implements View.OnClickListener {
    public final GoChatClickListener clickListener;
    public final CustomGoThankDialog dialog;

    public DismissDialogListener(GoChatClickListener clickListener, CustomGoThankDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}

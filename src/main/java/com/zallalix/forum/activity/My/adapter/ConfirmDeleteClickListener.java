/*
 * Handles the confirm button of the delete dialog: it closes the dialog, then asks the adapter to
 * delete the address held by the originating row listener.
 */
package com.zallalix.forum.activity.My.adapter;

import android.view.View;

public class ConfirmDeleteClickListener implements View.OnClickListener {

    public final DeleteClickListener deleteListener;

    public ConfirmDeleteClickListener(DeleteClickListener deleteClickListener) {
        deleteListener = deleteClickListener;
    }

    @Override
    public void onClick(View v) {
        deleteListener.outerAdapter.deleteDialog.dismiss();
        deleteListener.outerAdapter.deleteAddress(deleteListener.data.getAid(), deleteListener.position);
    }
}

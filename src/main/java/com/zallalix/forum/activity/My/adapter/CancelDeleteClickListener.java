/*
 * Closes the adapter's shared delete confirmation dialog when its cancel button is tapped, and
 * leaves the address list unchanged.
 */
package com.zallalix.forum.activity.My.adapter;

import android.view.View;

public class CancelDeleteClickListener implements View.OnClickListener {
    public final DeleteClickListener deleteListener;

    public CancelDeleteClickListener(DeleteClickListener deleteClickListener) {
        deleteListener = deleteClickListener;
    }

    @Override
    public void onClick(View v) {
        deleteListener.outerAdapter.deleteDialog.dismiss();
    }
}

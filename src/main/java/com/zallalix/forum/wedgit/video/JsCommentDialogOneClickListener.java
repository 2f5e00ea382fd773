/*
 * Dialog click listener that passes each click, with its dialog and pressed button index, straight
 * to a static method on JsCommentListView. Neither constructor stores anything, and the int
 * argument is ignored.
 */
package com.zallalix.forum.wedgit.video;

import android.content.DialogInterface;

/**
 * Forwards the dialog click to JsCommentListView.
 */
public final class JsCommentDialogOneClickListener implements DialogInterface.OnClickListener {

    public JsCommentDialogOneClickListener() {
    }

    public JsCommentDialogOneClickListener(int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        JsCommentListView.disableHijackPromptCallback(dialogInterface, i);
    }

}

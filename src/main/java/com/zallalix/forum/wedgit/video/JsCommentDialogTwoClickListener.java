/*
 * Dialog click listener that hands every click's dialog and button index to
 * JsCommentListView.dismissDialog. The int constructor ignores its argument.
 */
package com.zallalix.forum.wedgit.video;

import android.content.DialogInterface;

public final class JsCommentDialogTwoClickListener implements DialogInterface.OnClickListener{

    public JsCommentDialogTwoClickListener() {
    }

    public JsCommentDialogTwoClickListener(int i) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JsCommentListView.dismissDialog(dialog, which);
    }
}

package com.zallalix.forum.wedgit;

import android.content.Context;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/**
 * Asks whether to switch the forum a post is published to.
 */
public class ChangeForumDialog extends Custom2btnDialog {

    public ChangeForumDialog(Context context) {
        super(context);
    }
}

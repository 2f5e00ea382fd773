package com.cyrofen.base.wedgit;

import android.content.Context;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.entity.webview.ShareEntity;

import app.dialog.ForumShareDialog;

/**
 * Share sheet of a short post that may forward another one (type 1 when the forwarded post is of
 * post_type 2, else 2). The post comes from a feed item or from the detail page, with its
 * forwarded post; the sharing itself is the short posts' share dialog.
 */
public class RetweetShareDialog extends android.app.Dialog {
    private ForumShareDialog shareDialog;

    public RetweetShareDialog(Context context) {
        this(context, 0);
    }

    /** The type tells the forwarded post's kind; the sheet is the same for both. */
    public RetweetShareDialog(Context context, int type) {
        super(context);
    }

    public void showShare(ShareEntity shareEntity, InfoFlowPaiEntity feedItem, PaiNewDetailEntity detail, Object retweet) {
        if (shareDialog == null) {
            shareDialog = new ForumShareDialog.Builder(getContext(), 1).build();
        }
        shareDialog.showShare(shareEntity);
    }
}

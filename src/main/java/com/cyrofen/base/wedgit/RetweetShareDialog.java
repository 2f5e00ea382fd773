package com.cyrofen.base.wedgit;

import android.content.Context;

public class RetweetShareDialog extends android.app.Dialog {
    public RetweetShareDialog(Context context) {
        this(context, 0);
    }

    public RetweetShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

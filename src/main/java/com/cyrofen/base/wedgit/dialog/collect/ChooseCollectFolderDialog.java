package com.cyrofen.base.wedgit.dialog.collect;

import android.content.Context;

public class ChooseCollectFolderDialog extends android.app.Dialog {
    public ChooseCollectFolderDialog(Context context) {
        this(context, 0);
    }

    public ChooseCollectFolderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

package com.cyrofen.base.wedgit.dialog.collect;

import android.content.Context;

public class CollectFolderMenuDialog extends android.app.Dialog {
    public CollectFolderMenuDialog(Context context) {
        this(context, 0);
    }

    public CollectFolderMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

package com.cyrofen.base.wedgit.dialog.collect;

import android.content.Context;

public class NewCollectorFolderDialog extends android.app.Dialog {
    public NewCollectorFolderDialog(Context context) {
        this(context, 0);
    }

    public NewCollectorFolderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

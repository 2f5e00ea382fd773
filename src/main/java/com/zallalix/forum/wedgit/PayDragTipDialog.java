/*
 * A plain Dialog. Without a theme id it passes 0, which gives the context's default dialog theme.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;

public class PayDragTipDialog extends android.app.Dialog {
    public PayDragTipDialog(Context context) {
        this(context, 0);
    }

    public PayDragTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

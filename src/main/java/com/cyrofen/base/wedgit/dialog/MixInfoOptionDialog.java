/*
 * A plain Dialog with no views or behaviour of its own; theme 0 gives the context's default dialog
 * theme.
 */
package com.cyrofen.base.wedgit.dialog;

import android.content.Context;

public class MixInfoOptionDialog extends android.app.Dialog {
    public MixInfoOptionDialog(Context context) {
        this(context, 0);
    }

    public MixInfoOptionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

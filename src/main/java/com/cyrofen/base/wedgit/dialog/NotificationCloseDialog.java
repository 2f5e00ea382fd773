/*
 * A plain Dialog subclass adding no views or behaviour; the one-argument constructor passes theme
 * 0, the default dialog theme.
 */
package com.cyrofen.base.wedgit.dialog;

import android.content.Context;

public class NotificationCloseDialog extends android.app.Dialog {
    public NotificationCloseDialog(Context context) {
        this(context, 0);
    }

    public NotificationCloseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

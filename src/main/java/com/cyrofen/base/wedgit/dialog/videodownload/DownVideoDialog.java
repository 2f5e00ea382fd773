/*
 * A plain platform dialog with no content of its own; the one-argument constructor passes theme 0,
 * which leaves the theme to the platform default.
 */
package com.cyrofen.base.wedgit.dialog.videodownload;

import android.content.Context;

public class DownVideoDialog extends android.app.Dialog {
    public DownVideoDialog(Context context) {
        this(context, 0);
    }

    public DownVideoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

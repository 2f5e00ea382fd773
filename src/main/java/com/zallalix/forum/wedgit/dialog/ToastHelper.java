/*
 * Shows a toast of the string resource stringId, resolved through the first context but displayed
 * through the second, for the given duration.
 */
package com.zallalix.forum.wedgit.dialog;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    public static void showToast(Context context, int stringId, Context context2, int duration) {
        Toast.makeText(context2, context.getString(stringId), duration).show();
    }
}

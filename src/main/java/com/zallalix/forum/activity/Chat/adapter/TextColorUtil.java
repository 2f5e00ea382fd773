/*
 * Sets a TextView's text color by resolving a color resource id through the context's resources.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.widget.TextView;

public final class TextColorUtil {
    public static void setTextColor(final Context context, final int resid, final TextView textView) {
        textView.setTextColor(context.getResources().getColor(resid));
    }
}

/*
 * Appends s to the caller's builder, which keeps it, and shows all of the builder's text in the
 * TextView.
 */
package com.zallalix.forum.activity.Chat;

import android.widget.TextView;

public final class TextAppendUtil {
    public static void appendTextAndSet(StringBuilder sb, String s, TextView numText) {
        sb.append(s);
        numText.setText(sb.toString());
    }
}

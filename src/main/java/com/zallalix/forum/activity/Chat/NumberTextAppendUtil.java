/*
 * Appends n and then s to the caller's builder and shows all of its text, so "Total " plus 3 and "
 * items" shows "Total 3 items".
 */
package com.zallalix.forum.activity.Chat;

import android.widget.TextView;

public final class NumberTextAppendUtil {
    public static void appendNumberAndSet(StringBuilder sb, int n, String s, TextView numText) {
        sb.append(n);
        sb.append(s);
        numText.setText(sb.toString());
    }
}

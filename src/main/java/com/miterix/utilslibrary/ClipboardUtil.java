/*
 * Wraps the system ClipboardManager, fetched anew from the given context on each call. It puts a
 * labelled plain-text clip on the clipboard, reads text back and clears it.
 */
package com.miterix.utilslibrary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads and writes the system clipboard's plain text.
 */
public class ClipboardUtil {

    private static ClipboardManager clipboard(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copyToClipboard(Context context, String label, String text) {
        clipboard(context).setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * The clipboard's text, or "" when it holds none.
     */
    public static String getText(Context context) {
        ClipData clip = clipboard(context).getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read. coerceToText turns a URI or intent item into text, and a
        // null result becomes "".
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static void clear(Context context) {
        clipboard(context).clearPrimaryClip();
    }
}

/*
 * Returns the EditText's current text as a String with leading and trailing whitespace removed.
 */
package com.zallalix.forum.activity.Chat;

import android.widget.EditText;

public final class EditTextUtil {
    public static String trimmedText(EditText usernameText) {
        return usernameText.getText().toString().trim();
    }
}

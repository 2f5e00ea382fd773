/*
 * Reports whether an EditText currently holds no text, by passing its string content to
 * StringUtils.isEmpty.
 */
package com.zallalix.forum.activity.Forum;

import android.widget.EditText;

import com.miterix.utilslibrary.StringUtils;

public final class EditTextUtils {
    public static boolean isTextEmpty(EditText editText) {
        return StringUtils.isEmpty(editText.getText().toString());
    }
}

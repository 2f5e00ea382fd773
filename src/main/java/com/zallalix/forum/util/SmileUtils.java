/*
 * Both overloads hand the text to DigitsUtils.render, which builds the spanned result; they differ
 * only in the view and the mention colour they pass.
 */
package com.zallalix.forum.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.cyrofen.base.util.DigitsUtils;
import com.zallalix.forum.R;

/**
 * Chat text as shown: smileys as their pictures, mentions in the given colour.
 */
public class SmileUtils {

    /**
     * With no view given, mentions take the color_507daf colour resource.
     */
    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        return DigitsUtils.render(context, null, text, null, R.color.color_507daf);
    }

    /**
     * colorRes is a colour resource id, passed on together with textView.
     */
    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text, TextView textView, int colorRes) {
        return DigitsUtils.render(context, textView, text, null, colorRes);
    }
}

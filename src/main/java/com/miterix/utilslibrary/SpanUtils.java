package com.miterix.utilslibrary;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: a span set after append covers the piece appended last.
 * Images stand on a "<img>" placeholder.
 */
public class SpanUtils {
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final TextView textView;
    private int start;
    /**
     * Style of the piece appended last, applied by create(): size (-1 none; dp when fontSizeIsDp),
     * colour (null none) and bold.
     */
    public int fontSize = -1;
    public boolean fontSizeIsDp;
    public Integer foregroundColor;
    public boolean isBold;

    /**
     * An image span from a drawable resource of the app.
     */
    public static class ImageSpan extends android.text.style.ImageSpan {
        public ImageSpan(int resId, int verticalAlignment) {
            super(ActivityStackUtils.getContext(), resId, verticalAlignment);
        }
    }

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public SpanUtils() {
        this(null);
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils appendImage(int resId, int verticalAlignment) {
        append("<img>");
        builder.setSpan(new ImageSpan(resId, verticalAlignment), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        int end = builder.length();
        if (fontSize > 0) {
            builder.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (foregroundColor != null) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isBold) {
            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Makes the last piece clickable; the text view then passes taps on to the span.
     */
    public SpanUtils setClickSpan(ClickableSpan span) {
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(android.graphics.Color.TRANSPARENT);
        }
        return this;
    }
}

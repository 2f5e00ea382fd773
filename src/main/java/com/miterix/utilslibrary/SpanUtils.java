package com.miterix.utilslibrary;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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

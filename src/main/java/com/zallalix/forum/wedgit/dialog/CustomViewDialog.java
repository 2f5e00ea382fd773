/*
 * Builds a dialog around a layout the caller chooses. The Builder inflates a layout resource into
 * contentView, and its text setters find TextViews inside that view by id to set text, style,
 * scrolling or click listeners. create() then passes the view and flags to the dialog, which
 * attaches the view only in onCreate, so every Builder edit is already in place on first show.
 * inflateContent must be called before any text setter, because all of them search contentView.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * 自定义View的dialog，通过Builder的inflateContent()、setText等方法与父View交互
 */
public class CustomViewDialog extends Dialog {
    /**
     * Passed to setCanceledOnTouchOutside in onCreate, so it governs only taps outside the window
     * and not the back key.
     */
    public boolean cancelable;//是否可以被取消
    /**
     * Layout built by Builder.inflateContent and set as content in onCreate, so it must be
     * non-null by the time the dialog is shown.
     */
    public View contentView;//父视图
    public Context context;

    public CustomViewDialog(Builder builder) {
        super(builder.context);
        this.contentView = builder.contentView;
        this.cancelable = builder.cancelable;
        this.context = builder.context;
    }

    /**
     * Used by create() when a non-zero theme was set; otherwise the one-argument constructor
     * applies the default dialog theme.
     */
    public CustomViewDialog(Builder builder, int themeResId) {
        super(builder.context, themeResId);
        this.contentView = builder.contentView;
        this.cancelable = builder.cancelable;
        this.context = builder.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCanceledOnTouchOutside(cancelable);
    }

    public static class Builder {
        public Context context;
        public View contentView;
        /**
         * Left at 0 means no theme, and create() then uses the constructor without a theme
         * argument.
         */
        public int themeResId;
        public boolean cancelable;//是否可以被取消

        public Builder(Context context) {
            this.context = context;
        }

        public CustomViewDialog create() {
            if (themeResId != 0) {
                return new CustomViewDialog(this, themeResId);
            } else {
                return new CustomViewDialog(this);
            }
        }

        /**
         * Each text setter casts the view found by textId to TextView, so the id must name a
         * TextView inside contentView. An id that is not found gives null, and the following call
         * fails.
         */
        public Builder setStyledText(int textId, String text, int size, int color, boolean isBold, View.OnClickListener listenmer) {
            TextView textView = (TextView) contentView.findViewById(textId);
            textView.setText(text);
            // setTextSize with a bare number uses scaled pixels, so a size of 16 means 16sp.
            textView.setTextSize(size);
            textView.setTextColor(color);
            // A false isBold leaves the current typeface unchanged rather than resetting it to
            // normal.
            if (isBold) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            textView.setOnClickListener(listenmer);
            return this;
        }

        public Builder setTextWithListener(final int textId, final String text, View.OnClickListener listener) {
            TextView textView = (TextView) contentView.findViewById(textId);
            textView.setText(text);
            textView.setOnClickListener(listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setStyledTextWithListener(int textId, final String text, int size, int color, boolean isBold, View.OnClickListener listener) {
            TextView textView = (TextView) contentView.findViewById(textId);
            textView.setText(text);
            textView.setTextSize(size);
            textView.setTextColor(color);
            if (isBold) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            textView.setOnClickListener(listener);
            return this;
        }

        public Builder setClickableText(int textId, final String text, View.OnClickListener listener) {
            TextView textView = (TextView) contentView.findViewById(textId);
            textView.setText(text);
            textView.setOnClickListener(listener);
            return this;
        }

        public Builder setScrollableText(int textId, final String text) {
            TextView textView = (TextView) contentView.findViewById(textId);
            textView.setText(text);
            // ScrollingMovementMethod lets text longer than the view scroll inside it, for example
            // a long body in a fixed-height TextView.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            return this;
        }

        public Builder setScrollableStyledText(int textId, final String text, int size, int color, boolean isBold) {
            TextView textView = (TextView) contentView.findViewById(textId);
            textView.setText(text);
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            textView.setTextSize(size);
            textView.setTextColor(color);
            if (isBold) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            return this;
        }

        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public Builder setText(int textId, final String text) {
            TextView textView = (TextView) contentView.findViewById(textId);
            textView.setText(text);
            return this;
        }

        public Builder inflateContent(int resourceId) {
            // Inflating with a null parent means the layout params on the resource's root element
            // are not applied. Calling this again replaces contentView and drops earlier text
            // settings.
            contentView = LayoutInflater.from(context).inflate(resourceId, null);
            return this;
        }
    }

}

/*
 * Wraps an inflated layout in a platform Dialog that is put together through a nested builder. The
 * Builder inflates the layout first. Its text setters then look up child views in that inflated
 * tree and configure them right away, so they must come after setContentLayout. create() hands the
 * builder to one of two constructors, which copy the view and the cancel flag, and onCreate
 * installs the view when the dialog is first created.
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
 * 描述：自定义对话框
 */
public class CustomDialog extends Dialog {

    private View contentView;
    private boolean cancelable;
    private Context context;

    /**
     * Uses the default dialog theme; create() picks this constructor when no theme id was set.
     */
    public CustomDialog(Builder builder) {
        super(builder.context);
        contentView = builder.contentView;
        cancelable = builder.cancelable;
        context = builder.context;
    }

    public CustomDialog(Builder builder, int style) {
        super(builder.context, style);
        contentView = builder.contentView;
        cancelable = builder.cancelable;
        context = builder.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached here rather than in the constructor, so it is only installed once
        // the dialog goes through creation.
        setContentView(contentView);
        // The cancelable flag only controls touches outside the dialog; cancelling with the back
        // key keeps the Dialog default.
        setCanceledOnTouchOutside(cancelable);
    }

    public static class Builder {
        private Context context;
        private View contentView;
        private boolean cancelable;
        /**
         * Zero means unset, and create() treats it as a request for the default theme.
         */
        private int themeResId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentLayout(int layoutResId) {
            // Inflating with a null parent leaves the root element's layout_ attributes with no
            // parent to apply against. Calling this again replaces the view and drops whatever
            // earlier setters configured.
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setScrollableText(int viewId, String content) {
            // Throws NullPointerException if called before setContentLayout, or if viewId is not
            // in the inflated layout, since contentView or tv is then null.
            TextView tv = contentView.findViewById(viewId);
            tv.setText(content);
            tv.setMovementMethod(ScrollingMovementMethod.getInstance());
            return this;
        }

        public Builder setScrollableStyledText(int viewId, String content, int sizeSp, int color, boolean bold) {
            TextView tv = contentView.findViewById(viewId);
            tv.setText(content);
            tv.setMovementMethod(ScrollingMovementMethod.getInstance());
            // The one-argument setTextSize reads the value as sp.
            tv.setTextSize(sizeSp);
            tv.setTextColor(color);
            // Passing false leaves the layout's typeface as it is instead of resetting it to
            // normal.
            if (bold) tv.setTypeface(Typeface.DEFAULT_BOLD);
            return this;
        }

        public Builder setText(int viewId, String content) {
            TextView tv = contentView.findViewById(viewId);
            tv.setText(content);
            return this;
        }

        public Builder setTextAndClickListener(int viewId, String content, View.OnClickListener listener) {
            TextView tv = contentView.findViewById(viewId);
            tv.setText(content);
            tv.setOnClickListener(listener);
            return this;
        }

        public Builder setStyledTextClickable(int viewId, String content, int sizeSp, int color, boolean bold, View.OnClickListener listener) {
            TextView tv = contentView.findViewById(viewId);
            tv.setText(content);
            tv.setTextSize(sizeSp);
            tv.setTextColor(color);
            if (bold) tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setOnClickListener(listener);
            return this;
        }

        /**
         * Has the same effect as setTextAndClickListener.
         */
        public Builder setTextAndClick(int viewId, String content, View.OnClickListener listener) {
            TextView tv = contentView.findViewById(viewId);
            tv.setText(content);
            tv.setOnClickListener(listener);
            return this;
        }

        /**
         * Has the same effect as setStyledTextClickable, click listener included.
         */
        public Builder setStyledText(int viewId, String content, int sizeSp, int color, boolean bold, View.OnClickListener listener) {
            TextView tv = contentView.findViewById(viewId);
            tv.setText(content);
            tv.setTextSize(sizeSp);
            tv.setTextColor(color);
            if (bold) tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setOnClickListener(listener);
            return this;
        }

        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public CustomDialog create() {
            // A nonzero id set through setThemeResId takes the styled constructor; leaving it at 0
            // takes the single-argument one.
            return themeResId != 0 ? new CustomDialog(this, themeResId) : new CustomDialog(this);
        }
    }
}

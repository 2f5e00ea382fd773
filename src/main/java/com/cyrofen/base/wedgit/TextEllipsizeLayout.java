package com.cyrofen.base.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.skinlibrary.helper.ConfigHelper;

import java.util.Map;

/**
 * One line of text that ends in an ellipsis when it does not fit, followed by a link in the main
 * colour (such as "查看图片(3)") that stays whole. Tapping the link tells the expand listener.
 */
public class TextEllipsizeLayout extends LinearLayout {

    private final TextView contentView;
    private final TextView linkView;

    public TextEllipsizeLayout(Context context) {
        this(context, null);
    }

    public TextEllipsizeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextEllipsizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        contentView = new TextView(context);
        contentView.setSingleLine();
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        linkView = new TextView(context);
        linkView.setSingleLine();
        linkView.setTextColor(ConfigHelper.getColorMainInt(context));
        addView(linkView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows prefix + middle, then the suffix as the link. With ellipsize off the text may take more
     * lines instead. The params (tags, user id) are for highlighting and are not shown.
     */
    public void setContentText(String prefix, String middle, String suffix, Map<String, ?> params, boolean ellipsize,
                               final OnExpandStateChangeListener listener) {
        contentView.setText((prefix == null ? "" : prefix) + (middle == null ? "" : middle));
        contentView.setSingleLine(ellipsize);
        contentView.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
        linkView.setText(suffix);
        linkView.setVisibility(TextUtils.isEmpty(suffix) ? GONE : VISIBLE);
        linkView.setOnClickListener(listener == null ? null : v -> {
            listener.onExpand();
            listener.onExpandStateChanged(true);
        });
    }

    public void bindImageTitle(String prefix, String middle, String suffix, Map<String, ?> params, boolean ellipsize,
                               OnExpandStateChangeListener listener) {
        setContentText(prefix, middle, suffix, params, ellipsize, listener);
    }

    /**
     * Shows "username：text" with a 查看图片 link when withImage is set.
     */
    public void bindUserText(String text, String username, boolean withImage, OnExpandStateChangeListener listener) {
        String prefix = TextUtils.isEmpty(username) ? "" : username + "：";
        setContentText(prefix, text, withImage ? "查看图片" : "", null, true, listener);
    }

    public void setContentTextColor(int color) {
        contentView.setTextColor(color);
    }

    public interface OnExpandStateChangeListener {
        default void onExpand() {
        }

        default void onExpandStateChanged(boolean expanded) {
        }

        default void onCollapse() {
        }
    }

    public interface OnEllipsizeClickListener {
        void onTextClick();

        void onImageClick();
    }
}

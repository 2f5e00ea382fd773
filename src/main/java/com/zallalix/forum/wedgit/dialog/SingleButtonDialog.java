/*
 * Centered dialog with one message text and one confirm text, 268 dp wide. initView sets the
 * layout, finds both views and sizes the window. The setters return this, so a caller can chain
 * create(context).setContentText(...).setConfirmText(...) before showing. The confirm view does
 * nothing, not even close the dialog, until setOnConfirmClickListener gives it a listener.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

/**
 *  单个按钮的弹窗
 */
public class SingleButtonDialog extends Dialog {
    public TextView contentText;
    public TextView confirmText;

    public SingleButtonDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        initView();
    }

    public static SingleButtonDialog create(Context context) {
        return new SingleButtonDialog(context);
    }

    public final void initView() {
        setContentView(R.layout.dialog_niming_one_button);

        contentText = findViewById(R.id.tv_content);
        confirmText = findViewById(R.id.ok);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // 268 dp is 804 px on a 3x screen.
        window.setLayout(DensityUtils.dp2px(getContext(), 268), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The new listener replaces any earlier one, and dismissing the dialog is left to it.
     */
    public SingleButtonDialog setOnConfirmClickListener(View.OnClickListener onClickListener) {
        confirmText.setOnClickListener(onClickListener);
        return this;
    }

    public SingleButtonDialog setConfirmTextColor(@ColorInt int color) {
        confirmText.setTextColor(color);
        return this;
    }

    public SingleButtonDialog setConfirmText(String text) {
        confirmText.setText(text);
        return this;
    }

    public SingleButtonDialog setContentText(String text) {
        contentText.setText(text);
        return this;
    }

    public SingleButtonDialog setContentTextColor(@ColorInt int color) {
        contentText.setTextColor(color);
        return this;
    }

    public SingleButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }
}

/*
 * The constructor builds a white vertical column of three 50 dp rows and pins the window to the
 * bottom at full width. Callers fill the first two rows with setTexts and setListeners, and the
 * third row always dismisses. Until setTexts hides the empty ones, both upper rows stay visible
 * and blank.
 */
package com.zallalix.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet with two options and 取消; an option with empty text is hidden.
 */
public class BottomOptionDialog extends Dialog {

    private final TextView first;
    private final TextView second;

    public BottomOptionDialog(Context context) {
        super(context);
        // Pixels per dp, so a 50 dp row is 150 px at density 3.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        first = option(context, root, dp);
        second = option(context, root, dp);
        TextView cancel = option(context, root, dp);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        setContentView(root);
        // The window is sized after setContentView, and this step is skipped when the dialog has
        // no window.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView option(Context context, LinearLayout root, float dp) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF333333);
        tv.setTextSize(16);
        root.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * dp)));
        return tv;
    }

    public void setTexts(String firstText, String secondText) {
        first.setText(firstText);
        // TextUtils.isEmpty treats null and "" alike, so passing null also hides the row.
        first.setVisibility(TextUtils.isEmpty(firstText) ? View.GONE : View.VISIBLE);
        second.setText(secondText);
        second.setVisibility(TextUtils.isEmpty(secondText) ? View.GONE : View.VISIBLE);
    }

    /**
     * These listeners do not dismiss the dialog; only the cancel row does, so a listener must call
     * dismiss itself to close the sheet.
     */
    public void setListeners(View.OnClickListener firstListener, View.OnClickListener secondListener) {
        first.setOnClickListener(firstListener);
        second.setOnClickListener(secondListener);
    }
}

/*
 * A dialog of up to three tappable text rows and a divider, built from the dialog_custom_item
 * layout. The constructors look up the views. Callers attach a listener per row, choose a layout
 * with showFirstOnly, showTwoItems, showThreeItems or updateTexts, and then call show. Each method
 * changes only the views it names, so height, color, size and visibility set by one call carry
 * over into later calls.
 */
package com.zallalix.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;

public class TripleTextDialog extends Dialog {

    public TextView firstText, secondText, thirdText;
    public View divider;

    /**
     * Kept so showThreeItems can convert dp to pixels.
     */
    public Context context;

    public TripleTextDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }


    public TextView getFirstText() {
        return firstText;
    }

    public TextView getSecondText() {
        return secondText;
    }

    public TextView getThirdText() {
        return thirdText;
    }

    /**
     * Cancel on an outside tap is turned on here, once per construction; only showThreeItems turns
     * it off.
     */
    public final void initViews() {
        setContentView(R.layout.dialog_custom_item);
        firstText = findViewById(R.id.text_1);
        secondText = findViewById(R.id.text_2);
        thirdText = findViewById(R.id.text_3);
        divider = findViewById(R.id.divider_2);
        setCanceledOnTouchOutside(true);
    }

    public void setFirstClickListener(View.OnClickListener listener) {
        firstText.setOnClickListener(listener);
    }

    public void setSecondClickListener(View.OnClickListener listener) {
        secondText.setOnClickListener(listener);

    }

    public void setThirdClickListener(View.OnClickListener listener) {
        thirdText.setOnClickListener(listener);
    }

    /**
     * Hides only the third row; the second row and the divider keep their visibility from earlier
     * calls.
     */
    public void showTwoItems(String text1, String text2) {
        firstText.setText(text1);
        secondText.setText(text2);
        thirdText.setVisibility(View.GONE);
    }


    /**
     * The first row's height, padding, gravity, color and size stay changed after this call,
     * because no other method resets them.
     */
    public void showThreeItems(String text1, String text2, String text3, int color, float textsize) {
        // 第一项高度固定为48dp
        int itemHeight = DensityUtils.dp2px(context, 48.0F);
        firstText.setHeight(itemHeight);
        firstText.setPadding(0, 0, 0, 0);
        firstText.setGravity(Gravity.CENTER);
        // 设置文本
        firstText.setText(text1);
        secondText.setText(text2);
        thirdText.setText(text3);

        // 应用颜色
        firstText.setTextColor(color);
        secondText.setTextColor(color);
        thirdText.setTextColor(color);

        // 应用文字大小
        firstText.setTextSize(textsize);
        secondText.setTextSize(textsize);
        thirdText.setTextSize(textsize);

        // 显示分割线和第三项
        divider.setVisibility(View.VISIBLE);
        thirdText.setVisibility(View.VISIBLE);
        // The dialog can no longer be dismissed by an outside tap until a new instance is built.
        setCanceledOnTouchOutside(false);
    }

    /**
     * The divider is not hidden here.
     */
    public void showFirstOnly(String text) {
        firstText.setText(text);
        secondText.setVisibility(View.GONE);
        thirdText.setVisibility(View.GONE);
    }

    public TripleTextDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    public void updateTexts(String text1, String text2, String text3) {
        LogUtils.e("dialog_test", "first: " + text1);
        LogUtils.e("dialog_test", "item1: " + firstText);
        firstText.setText(text1);
        secondText.setText(text2);
        thirdText.setText(text3);
        // Shows the third row but leaves the second row and the divider as earlier calls set them.
        thirdText.setVisibility(View.VISIBLE);
    }
}

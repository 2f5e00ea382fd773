/*
 * A dialog of up to three tappable text rows, built from the dialog_custom_cash_item layout.
 * initViews, which each constructor runs, looks up the rows once; the setters then change those
 * same TextView instances. Callers attach a listener per row, choose which rows show with
 * showFirstOnly, showTwoItems or updateTexts, and then call show.
 */
package com.zallalix.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.LogUtils;

public class CashItemDialog extends Dialog {

    /**
     * Assigned in initViews from the layout ids, so they are non-null after construction when the
     * layout has those ids.
     */
    public TextView firstText, secondText, thirdText;

    /**
     * Uses the DialogTheme style; the two-argument constructor lets a caller pick another theme.
     */
    public CashItemDialog(Context context) {
        super(context, R.style.DialogTheme);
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
     * Must run before any setter, because each setter dereferences the row fields that this method
     * fills.
     */
    public final void initViews() {
        setContentView(R.layout.dialog_custom_cash_item);
        firstText = (TextView) findViewById(R.id.text_1);
        secondText = (TextView) findViewById(R.id.text_2);
        thirdText = (TextView) findViewById(R.id.text_3);

        // A tap outside the dialog dismisses it; this class never turns that off.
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
     * Hides the third item and shows the second again, even after showFirstOnly.
     */
    public void showTwoItems(String text1, String text2) {
        firstText.setText(text1);
        secondText.setText(text2);
        secondText.setVisibility(View.VISIBLE);
        thirdText.setVisibility(View.GONE);
    }

    /**
     * Hidden items stay gone until showTwoItems, updateTexts or a direct visibility change restores them.
     */
    public void showFirstOnly(String text) {
        firstText.setText(text);
        secondText.setVisibility(View.GONE);
        thirdText.setVisibility(View.GONE);
    }

    public CashItemDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    /**
     * The two log lines write the first text and the row view itself under the tag dialog_test.
     */
    public void updateTexts(String text1, String text2, String text3) {
        LogUtils.e("dialog_test", "first: " + text1);
        LogUtils.e("dialog_test", "item1: " + firstText);
        firstText.setText(text1);
        secondText.setText(text2);
        thirdText.setText(text3);
        // Only the third row is made visible; the second row keeps whatever visibility an earlier
        // call gave it.
        thirdText.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows a level-up notice based on BaseDialog, using the layout dialog_level_up. It is filled in
 * through chained setters, and each one returns the dialog. setLevelInfo writes one styled line
 * into the level view, and setRank writes the rank number. setShareAction makes the right button
 * open a web page and then close the dialog, while the left button only closes it. The setters use
 * the bound view fields directly, so those fields must already be bound when the setters are
 * called.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalix.forum.R;
import com.zallalix.forum.util.NavigationUtils;

import dialog.BaseDialog;

public class LevelUpDialog extends BaseDialog {

    @BindView(R.id.tv_level)
    TextView tvLevel;

    @BindView(R.id.tv_rank)
    TextView tvRank;

    @BindView(R.id.btn_left)
    Button btnLeft;

    @BindView(R.id.btn_right)
    Button btnRight;

    /**
     * Assigned from getContext() in initViews, and read only when the share button is clicked.
     */
    public Context dialogContext;

    public LevelUpDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_level_up;
    }

    @Override
    public void initViews() {
        dialogContext = getContext();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Only the left button gets a listener here; the right button has none until
        // setShareAction runs.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onDialogReady(Dialog dialog) {

    }

    /**
     * Appends three spans in order: a bold greeting, the level number in bold with color #ffba00,
     * and the level name in that color at size 16 (the true flag makes it dip). For level 5 and
     * name "X", the view shows the greeting, which ends in a space, followed by "5X" with no gap
     * between number and name. A null levelName becomes the text "null" through the + ""
     * concatenation.
     */
    public LevelUpDialog setLevelInfo(int level, String levelName) {
        SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        SpannableString congratulation = new SpannableString("恭喜你升级为 ");
        congratulation.setSpan(new StyleSpan(Typeface.BOLD), 0, congratulation.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString levelSS = new SpannableString(level + "");
        levelSS.setSpan(new ForegroundColorSpan(Color.parseColor("#ffba00")), 0, levelSS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        levelSS.setSpan(new StyleSpan(Typeface.BOLD), 0, levelSS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString levelNameSS = new SpannableString(levelName + "");
        levelNameSS.setSpan(new ForegroundColorSpan(Color.parseColor("#ffba00")), 0, levelNameSS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        levelNameSS.setSpan(new AbsoluteSizeSpan(16, true), 0, levelNameSS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBuilder.append(congratulation);
        mBuilder.append(levelSS);
        mBuilder.append(levelNameSS);
        tvLevel.setText(mBuilder);
        return this;
    }

    public LevelUpDialog setRank(int rank){
        tvRank.setText("" + rank + "");
        return this;
    }

    /**
     * Each call replaces the right button's listener. The click opens shareAction as a web page
     * with dialogContext and then dismisses the dialog.
     */
    public LevelUpDialog setShareAction(final String shareAction){
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.openWebPage(dialogContext, shareAction, null);
                dismiss();
            }
        });
        return this;
    }

    public LevelUpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    // Both int arguments are ignored; the default theme is used.
    public LevelUpDialog(Context context, int first, int second) {
        super(context);
    }

    /**
     * create passes two zeros to the three-argument constructor, so the dialog gets the default
     * theme.
     */
    public static class Factory{
        public static LevelUpDialog create(Context context){
            return new LevelUpDialog(context, 0, 0);
        }
    }

}

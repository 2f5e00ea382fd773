/*
 * Full-screen, transparent dialog that shows one piece of text with SmileUtils emoticon rendering
 * and a highlight color, and closes when the text is tapped or the back key is pressed. setContent
 * must be called before the dialog is shown, because initData reads text when it builds the views.
 * onResume then stretches the window over the whole screen, anchored at the top.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.util.SmileUtils;
import com.cyrofen.base.base.dialog.BaseDialogFragment;

public class DisplayTextDialog extends BaseDialogFragment {
    public TextView contentView;
    public String text;
    @Override
    public int getLayoutId() {
        return R.layout.layout_dispaly_text;
    }

    public void initViews() {
        contentView = (TextView) getViewRoot().findViewById(R.id.tv_content);
        // text is read only here, so a setContent call after this point does not change the shown
        // view.
        contentView.setText(SmileUtils.getSmiledText(getContext(), text, contentView, R.color.color_15bfff));
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        initViews();
        configureDialog(getDialog());

    }

    public void bindViews() {

    }

    public void configureDialog(Dialog dialog) {
        // This reads getDialog() instead of the parameter; both are the same dialog when called
        // from initData.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // 设置点击返回键 dialog消失
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    // Returning true consumes the back key so the default handling does not run;
                    // other keys return false and pass through.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public void setContent(String content) {
          text = content;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the window keeps full width and height with top gravity
        // after each pause.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.NoFullScreenDialogTheme);
    }
}

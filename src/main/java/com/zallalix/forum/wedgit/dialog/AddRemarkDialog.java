/*
 * Builds a centered remark-entry dialog from a layout whose root must be a LinearLayout. It is
 * sized to 85% of the screen width, with its height wrapping the content. The constructor installs
 * the inflated layout before initViews looks up the cancel button, confirm button and input field,
 * so those lookups rely on that order. Cancel only dismisses the dialog. The confirm button gets
 * no listener here; callers reach it and the text field through the getters to read the remark and
 * act on it.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

public class AddRemarkDialog extends Dialog {
    public LinearLayout rootLayout;
    public Button cancelButton;
    public Button confirmButton;
    public EditText remarkInput;

    public AddRemarkDialog(Context context) {
        super(context, R.style.DialogTheme);
        rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_add_person_remark, null, false);
        setContentView(rootLayout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimation);
        // Width is in pixels: a 1080-pixel-wide screen gives (int)(1080 * 0.85) = 918.
        window.setLayout((int) (DensityUtils.getScreenWidth(context) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    public final void initViews() {
        cancelButton = (Button) rootLayout.findViewById(R.id.btn_cancel);
        confirmButton = (Button) rootLayout.findViewById(R.id.btn_confirm);
        this.remarkInput = (EditText) rootLayout.findViewById(R.id.edit_remark);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public EditText getRemarkInput() {
        return remarkInput;
    }
}

/*
 * Asks for a page number to jump to, in a centered dialog that wraps its content and ignores
 * touches outside it. The constructor keeps the context and installs the inflated root view.
 * initViews then finds the buttons, the page input and the current-page label inside that view.
 * Only cancel is wired here, to dismiss. Callers use the getters to fill the current-page text,
 * read the input and attach the confirm action.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalix.forum.R;

public class JumpPageDialog extends Dialog {
    public Context context;
    public View rootView;
    public TextView cancelButton;
    public TextView confirmButton;
    public EditText pageInput;
    public TextView currentPageText;

    public JumpPageDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_forum_jump_page, null);
        setContentView(rootView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimation);
        // Both dimensions wrap content, so the dialog's size follows the layout rather than the
        // screen width.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        // Only outside taps are ignored; the back key still closes it, because the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public final void initViews() {
        cancelButton = (TextView) rootView.findViewById(R.id.btn_cancel);
        confirmButton = (TextView) rootView.findViewById(R.id.btn_confirm);
        pageInput = (EditText) rootView.findViewById(R.id.edit_page);
        currentPageText = (TextView) rootView.findViewById(R.id.tv_forum_current_page);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getConfirmButton() {
        return confirmButton;
    }

    public TextView getCurrentPageText() {
        return currentPageText;
    }

    public EditText getPageInput() {
        return pageInput;
    }
}

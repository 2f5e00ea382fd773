/*
 * Shows a bottom sheet offering to clear messages, spanning the full screen width and sliding in
 * with the bottom animation style. The constructor installs the inflated layout before initViews
 * finds the two buttons. Cancel dismisses the sheet itself. The clear button is left without a
 * listener, so the caller attaches the clearing action through getClearButton.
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
import android.widget.LinearLayout;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

public class ClearMsgDialog extends Dialog {
    public LinearLayout rootLayout;
    public Button cancelButton;
    public Button clearButton;

    public ClearMsgDialog(Context context) {
        super(context, R.style.DialogTheme);
        rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_clear_msg, null, false);
        setContentView(rootLayout);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Full screen width in pixels with content height, so the sheet sits flush along the
        // bottom edge chosen by the gravity above.
        window.setLayout(DensityUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    public final void initViews() {
        clearButton = (Button) rootLayout.findViewById(R.id.btn_clear_msg);
        cancelButton = (Button) rootLayout.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public Button getClearButton() {
        return clearButton;
    }
}

/*
 * Builds a centred pay-result confirmation dialog as wide as the screen that touches outside it
 * cannot cancel. It exposes its two text buttons so callers can set their text and click handlers.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

/**
 * <p>支付结果确认弹框</p>
 */
public class PayResultDialog extends Dialog {

    public Context context;
    public TextView leftButton;
    public TextView rightButton;

    public PayResultDialog(final Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setContentView(R.layout.dialog_surepayresult);
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The width is the full screen width in pixels.
        window.setLayout(DensityUtils.getScreenWidth(this.context), LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // Looked up once after setContentView. The getters repeat the lookup only if a field is
        // null.
        leftButton = (TextView) findViewById(R.id.leftBtn);
        rightButton = (TextView) findViewById(R.id.rightBtn);
    }

    public TextView getLeftButton() {
        if (leftButton == null) {
            leftButton = (TextView) findViewById(R.id.leftBtn);
        }
        return leftButton;
    }

    public TextView getRightButton() {
        if (rightButton == null) {
            rightButton = (TextView) findViewById(R.id.rightBtn);
        }
        return rightButton;
    }

    @Override
    public void dismiss() {

        // Delegates to Dialog's dismiss with no extra steps.
        super.dismiss();
    }

}

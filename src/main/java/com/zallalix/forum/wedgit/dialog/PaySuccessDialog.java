/*
 * Shows the payment-success layout as a centred dialog with DialogTheme, as wide as the screen and
 * wrapped in height.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

/**
 * 支付成功弹窗
 */
public class PaySuccessDialog extends Dialog {

    public Context context;
    public RelativeLayout rootView;
    public LinearLayout container;

    public PaySuccessDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = (RelativeLayout) inflater.inflate(R.layout.dialog_pay_success, null);
        setContentView(rootView);

        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setLayout(DensityUtils.getScreenWidth(this.context),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Taps outside the window do not close it; the back key still cancels, because
        // setCancelable is left at its default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}

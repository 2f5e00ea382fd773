/*
 * Centered confirmation dialog with a left and a right button. The dialog fills the screen width
 * and cannot be cancelled by tapping outside it. Callers reach the buttons through the getters to
 * set text and click handling.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

public class SurePayResultDialog extends Dialog {


    public Context context;
    public TextView rightButton;
    public TextView leftButton;


    public SurePayResultDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setContentView(R.layout.dialog_surepayresult);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(DensityUtils.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The user has to use one of the two buttons, because tapping outside does not close the
        // dialog.
        setCanceledOnTouchOutside(false);
        leftButton = findViewById(R.id.leftBtn);
        rightButton = findViewById(R.id.rightBtn);
    }


    /**
     * The view is looked up again only if the field is null, so repeated calls return the same
     * view.
     */
    public TextView getLeftButton() {
        if (leftButton == null) {
            leftButton = findViewById(R.id.leftBtn);
        }
        return leftButton;
    }


    public TextView getRightButton() {
        if (rightButton == null) {
            rightButton = findViewById(R.id.rightBtn);
        }
        return rightButton;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}

/*
 * Low-gold dialog with a description and two buttons, its view fields filled by
 * GoldLowDialog_ViewBinding. The left button only dismisses the dialog. After setRightAction
 * supplies a target, the right button opens it as a web page through NavigationUtils and then
 * dismisses. The window is sized to the screen, centered, with a 0.65 dim, and GoldLowFactory
 * builds instances through the constructor that ignores its int arguments.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalix.forum.R;
import com.zallalix.forum.util.NavigationUtils;
import com.miterix.utilslibrary.DensityUtils;

import dialog.BaseDialog;

public class GoldLowDialog extends BaseDialog {

    public Context dialogContext;
    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.tv_des)
    TextView tv_des;

        public GoldLowDialog(Context context) {
        super(context);
    }

        public GoldLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

        /**
         * Both ints are ignored, and the dialog is built as with the one-argument constructor.
         */
        public GoldLowDialog(Context context, int ignoredTheme, int ignoredFlag) {
        super(context);
    }

        @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_low;
    }

        @Override
    public void initViews() {
        dialogContext = getContext();
    }

        @Override
    public void initListener() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

        @Override
    public void initData() {

    }

    @Override
    public void onDialogReady(Dialog dialog) {
        dialog.getWindow().setLayout(DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

        public GoldLowDialog setDescription(String description) {
        // A null description is shown as the text "null"; the method returns this for chaining.
        tv_des.setText("" + description);

                return this;
    }

        public GoldLowDialog setRightAction(final String action) {
        // The click uses dialogContext, set in initViews, and closes the dialog after the page is
        // opened.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.openWebPage(dialogContext, action, null);
                dismiss();
            }
        });

                return this;
    }

        public static class GoldLowFactory {

        public static GoldLowDialog create(Context context){

                return new GoldLowDialog(context, 0, 0);
      }
  }


}

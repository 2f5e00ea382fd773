/*
 * Task-completion dialog whose view fields are filled by FinishTaskDialog_ViewBinding and whose
 * texts and bottom action are set through chained setters. Its BaseDialog hooks store the context,
 * make the close icon dismiss the dialog, and size the window to the screen with a 0.65 dim.
 * FinishTaskFactory builds instances.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalix.forum.R;
import com.zallalix.forum.util.NavigationUtils;
import com.miterix.utilslibrary.DensityUtils;

import dialog.BaseDialog;

public class FinishTaskDialog extends BaseDialog {

    public Context dialogContext;
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.btn_bottom)
    Button btnBottom;

        public FinishTaskDialog(Context context) {
        super(context);
    }

        public FinishTaskDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

        /**
         * Both int arguments are ignored, and the dialog is built as with the one-argument
         * constructor; FinishTaskFactory uses this form.
         */
        public FinishTaskDialog(Context context, int ignoredTheme, int ignoredFlag) {
        super(context);
    }

        @Override
    public int getLayoutId() {
        return R.layout.dialog_finish_task;
    }

        @Override
    public void initViews() {
        // Kept for the bottom button's click, which passes it to NavigationUtils.
        dialogContext = getContext();
    }

        @Override
    public void initListener() {
        imvClose.setOnClickListener(new View.OnClickListener() {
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
        // The size comes from DensityUtils' screen width and height. The transparent background
        // leaves only the layout drawn, over a 0.65 dim.
        dialog.getWindow().setLayout(DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.65f;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

        public FinishTaskDialog setDescription(String description) {
        // Concatenating with "" shows a null argument as the text "null". Each setter returns this
        // for chaining and needs the bound views to be set already.
        tvDes.setText("" + description);

                return this;
    }

        public FinishTaskDialog setSuccessText(String success) {
        tvSuccess.setText("" + success);

                return this;
    }

        public FinishTaskDialog setTaskName(String taskName) {
        tvTaskName.setText("" + taskName);

                return this;
    }

        /**
         * The click opens action as a web page but leaves the dialog open, unlike the close icon.
         */
        public FinishTaskDialog setBottomAction(final String action) {
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.openWebPage(dialogContext, action, null);
            }
        });

                return this;
    }

        public static class FinishTaskFactory {

        public static FinishTaskDialog create(Context context){

                return new FinishTaskDialog(context, 0, 0);
      }
  }
}

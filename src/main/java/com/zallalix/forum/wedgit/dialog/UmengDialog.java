/*
 * Centered two-button dialog with a title and a message. The constructor inflates the layout,
 * binds the views with ButterKnife, sizes the window to screen width minus 36 dp, and wires both
 * buttons. Callers set the text through setTitleAndContent and setButtons, and setButtons also
 * stores the listener. Each button calls its listener method if one is set and then dismisses the
 * dialog.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

public class UmengDialog extends Dialog {
    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.dialog_content)
    TextView dialog_content;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;

    public Context context;

    /**
     * May be null; both button handlers check it before calling.
     */
    public UmengDialogListener listener;

    public UmengDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    /**
     * Needs ButterKnife.bind to have run first, because btnCancel and btnSure come from it.
     */
    public final void bindClickListeners(){
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(v);
                }
                // Dismiss runs after the callback whether or not a listener is set.
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(v);
                }
                dismiss();
            }
        });
    }
    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_hint, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);//居中显示
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // For example, a 1080 px screen at 3x density gives 1080 - 108 = 972 px.
        window.setLayout(DensityUtils.getScreenWidth(context)-DensityUtils.dp2px(context, 36f), ViewGroup.LayoutParams.WRAP_CONTENT);
        bindClickListeners();
    }
    /**
     * 设置文字内容
     * @param leftText , rightText
     */
    public void setButtons(String leftText, String rightText, UmengDialogListener okClick) {
        // leftText labels the confirm button and rightText the cancel button; the listener
        // replaces any earlier one.
        btnSure.setText(leftText);
        btnCancel.setText(rightText);
        this.listener = okClick;
    }
    public void setTitleAndContent(String title, String content){
        dialog_title.setText(title);
        dialog_content.setText(content);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * themeResId is ignored; DialogTheme is always used.
     */
    public UmengDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    /**
     * 回调接口
     */
    public interface UmengDialogListener {
        /**
         * 取消按钮触发
         */
        void onCancel(View v);

        /**
         * 确定按钮触发
         */
        void onConfirm(View v);
    }
}

/*
 * Presents a title, a body and a single OK button, and the user cannot dismiss it by touching
 * outside or pressing back. Callers register the OK action with setOnOkClickListener and then call
 * showContent, which fills the three texts and shows the dialog. Nothing in this class closes it,
 * so that listener is the place to dismiss it.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallalix.forum.R;

public class DisclaimerDialog extends Dialog {
    public TextView titleText;
    public TextView contentText;
    public Button okButton;

    public DisclaimerDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public DisclaimerDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_disclaimer);      // 绑定布局
        titleText = findViewById(R.id.tv_title); // 标题控件
        contentText = findViewById(R.id.tv_content); // 内容控件
        okButton = findViewById(R.id.btn_ok);    // 按钮控件
        // setCancelable(false) blocks the back key as well as outside touches.
        setCancelable(false); // 设置点击外部不可取消
    }

    public void setOnOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    public void showContent(String title, String content, String okText) {
        titleText.setText(title);
        contentText.setText(content);
        okButton.setText(okText);
        show();
    }
}

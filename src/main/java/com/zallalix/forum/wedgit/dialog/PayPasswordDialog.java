/*
 * Bottom payment-password sheet with its own ten-key pad instead of the system keyboard. The
 * constructor inflates the layout, sets the window to screen width and blocks closing by outside
 * taps. initViews then finds the views, styles the PayPwdEditText and routes the digit keys, the
 * delete icon, the close area and the forget-password link to onClick. onClick turns digit keys
 * into inputDigit(0..9) and delete into inputDigit(-1), which rewrites the edit text and calls
 * updateText. Callers read the entered code through getPasswordEdit; dismiss clears it so the next
 * showing starts empty.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.PayPwdEditText;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.miterix.utilslibrary.DensityUtils;

public class PayPasswordDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public LinearLayout closeLayout;
    public TextView moneyText;
    public TextView forgetPwdText;
    /**
     * The index matches the digit: numberViews[3] is the key with id tv_text_3.
     */
    public TextView[] numberViews;
    public PayPwdEditText passwordEdit;
    public ImageView deleteIcon;
    public LinearLayout rootView;
    public String text = "";

    public PayPasswordDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_my_pay, null);
        setContentView(rootView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(DensityUtils.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A tap outside does not close the sheet, so a half-typed code is not dropped by accident.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public final void bindClickListeners(){
        closeLayout.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        // Runs after initViews has filled numberViews; called earlier, this loop would hit null
        // entries.
        for (int i = 0; i < numberViews.length; i++) {
            numberViews[i].setOnClickListener(this);
        }
        forgetPwdText.setOnClickListener(this);
    }

    public final void initViews() {
        moneyText = rootView.findViewById(R.id.tv_money);
        closeLayout = rootView.findViewById(R.id.ll_close);
        passwordEdit = rootView.findViewById(R.id.ppe_pwd);
        forgetPwdText = rootView.findViewById(R.id.tv_find_password);
        numberViews = new TextView[10];
        numberViews[0] = rootView.findViewById(R.id.tv_text_0);
        numberViews[1] = rootView.findViewById(R.id.tv_text_1);
        numberViews[2] = rootView.findViewById(R.id.tv_text_2);
        numberViews[3] = rootView.findViewById(R.id.tv_text_3);
        numberViews[4] = rootView.findViewById(R.id.tv_text_4);
        numberViews[5] = rootView.findViewById(R.id.tv_text_5);
        numberViews[6] = rootView.findViewById(R.id.tv_text_6);
        numberViews[7] = rootView.findViewById(R.id.tv_text_7);
        numberViews[8] = rootView.findViewById(R.id.tv_text_8);
        numberViews[9] = rootView.findViewById(R.id.tv_text_9);
        deleteIcon = rootView.findViewById(R.id.iv_text_delete);
        passwordEdit.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.color_999999, R.color.color_222222, 30);
        bindClickListeners();
    }

    public final void clearPassword() {
        passwordEdit.clearText();
    }

    @Override
    public void dismiss() {
        clearPassword();
        super.dismiss();
    }

    public PayPwdEditText getPasswordEdit() {
        return passwordEdit;
    }

    /**
     * Formats to two decimals after the yuan sign; for example, 12.5f shows as ￥12.50.
     */
    public void setMoney(float money) {
        moneyText.setText(String.format("￥%.2f", money));
    }

    /**
     * Writes the text as given, for callers that format the amount themselves.
     */
    public void setMoneyText(String content) {
        moneyText.setText(content);
    }

    /**
     * 密码输入
     */
    public final void inputDigit(int digit) {
        String text = passwordEdit.getEditText().getText().toString();
        if (digit < 0) {
            //按下删除按钮
            if (TextUtils.isEmpty(text)) {
                return;//没有输入内容不做处理
            }
            text = text.substring(0, text.length() - 1);
        } else {
            text = text + String.valueOf(digit);
        }
        passwordEdit.getEditText().setText(text);
        // updateText follows setText on every change, for both append and delete.
        passwordEdit.updateText();
    }

    @Override
    public void onClick(View v) {
        //付款密码键盘
        switch (v.getId()) {
            case R.id.tv_text_0:
                inputDigit(0);
                break;
            case R.id.tv_text_1:
                inputDigit(1);
                break;
            case R.id.tv_text_2:
                inputDigit(2);
                break;
            case R.id.tv_text_3:
                inputDigit(3);
                break;
            case R.id.tv_text_4:
                inputDigit(4);
                break;
            case R.id.tv_text_5:
                inputDigit(5);
                break;
            case R.id.tv_text_6:
                inputDigit(6);
                break;
            case R.id.tv_text_7:
                inputDigit(7);
                break;
            case R.id.tv_text_8:
                inputDigit(8);
                break;
            case R.id.tv_text_9:
                inputDigit(9);
                break;
            case R.id.iv_text_delete:
                inputDigit(-1);
                break;
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.tv_find_password:
                // Opens the pay-password screen, then dismisses, which also clears any digits
                // already typed.
                PhoneBindNavigator.toPayPassword(context);
                this.dismiss();
                break;
                default:
                    break;
        }
    }
}

/*
 * Dialog with one text field capped at 30 characters and OK and Cancel buttons, which callers wire
 * up through the getters. showInfo fills the text, shows both buttons, opens the dialog and asks
 * for the soft keyboard 200 ms later. showOneBtn instead shows scrollable text and only the OK
 * button, relabeled.
 */
package com.zallalix.forum.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.MainHandler;

public class AddPicNoteDialog extends Dialog {
    private EditText mEditText;

    private TextView mOkButton, mCancelButton;

    /**
     * Delegates with the DialogTheme style; init then runs once inside the delegate and once here,
     * setting the content view and the field references again.
     */
    public AddPicNoteDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    public AddPicNoteDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_addpic_note);

        mEditText = findViewById(R.id.et_note);
        // The LengthFilter also applies to setText, so text longer than 30 characters passed to
        // showInfo or showOneBtn is cut to its first 30.
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};
        mEditText.setFilters(filters);
        mOkButton = findViewById(R.id.ok);
        mCancelButton = findViewById(R.id.cancel);
    }

    public TextView getCancelButton() {
        return mCancelButton;
    }

    public EditText getEdit() {
        return mEditText;
    }

    public TextView getOkButton() {
        return mOkButton;
    }

    public void setWidthAndHeight(int w, int h) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = w; //宽度
        lp.height = h; //高度
        // Pushes the changed params to the window; w and h are pixel sizes or LayoutParams
        // constants such as MATCH_PARENT.
        onWindowAttributesChanged(lp); //使设置生效
    }

    public void showInfo(String msg) {
        mEditText.setText(msg);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
        // The delay gives the dialog window time to attach and take focus before the keyboard is
        // requested, since showSoftInput can be ignored for a view that has no focus yet.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 200L);
    }

    public void showKeyboard() {
        if (mEditText != null) {
            //设置可获得焦点
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            //请求获得焦点
            mEditText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mEditText, 0);
        }
    }

    public void showOneBtn(String msg, String oneBtnStr) {
        mEditText.setText(msg);
        // Lets long text scroll inside the field; Cancel is hidden so only the OK button, labeled
        // with oneBtnStr, remains.
        mEditText.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(oneBtnStr);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }
}

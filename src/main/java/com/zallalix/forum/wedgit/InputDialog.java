/*
 * A dialog with one text field plus confirm and cancel buttons, built from the dialog_input_custom
 * layout. The class sets no listeners itself. Callers attach them through getConfirmButton and
 * getCancelButton, label and display the dialog with showWithButtons, and read what was typed with
 * getInputText.
 */
package com.zallalix.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zallalix.forum.R;

public class InputDialog extends Dialog {
    public Button confirmButton;
    public Button cancelButton;
    public EditText inputText;

    public InputDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * Reads the field's current text at call time, so call it from a button listener to get what
     * was typed. It returns null only when the layout has no view with the content id.
     */
    public String getInputText() {
        if (inputText != null) {
            return inputText.getText().toString();
        }
        return null;

    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    /**
     * Each constructor runs this, so the three fields are filled before any caller can reach them.
     */
    public final void initViews() {
        setContentView(R.layout.dialog_input_custom);
        inputText = findViewById(R.id.content);
        confirmButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    /**
     * Also makes both buttons visible. Tapping a button does not dismiss the dialog unless the
     * caller's listener does so.
     */
    public void showWithButtons(String okText, String cancelText) {
        confirmButton.setText(okText);
        cancelButton.setText(cancelText);
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show(); // 直接调用show()方法显示Dialog
    }

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }
}

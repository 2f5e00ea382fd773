/*
 * Builds a borderless loading dialog with an optional caption that callers configure through
 * setters before it is first shown. The setters only store values in fields. onCreate, which the
 * framework runs when the dialog is first shown, calls initView, and initView applies those fields
 * to the layout. Values set after that only take effect if initView runs again.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zallalix.forum.R;

public class LoadingDialog extends ProgressDialog {

    public boolean transparentBackground = false;
    public String message = "";
    /**
     * The size is passed to TextView.setTextSize, which reads it as scaled pixels. The default
     * colour below is parsed once from a hex string when the dialog is constructed.
     */
    public int textSize = 12;
    public int textColor = Color.parseColor("#9a9b98");

    public LoadingDialog(Context context) {
        super(context, R.style.MyProgressDialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Back cancels the dialog but a touch outside does not. The window is set to wrap its content
     * and gets a fully transparent background drawable (colour 0), and dimAmount is set to 0 on
     * the window's attributes.
     */
    public final void initView(Context context) {
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.progress_dialog);

        if (getWindow() != null) {
            WindowManager.LayoutParams wmlp = getWindow().getAttributes();
            wmlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(wmlp);
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.dimAmount = 0f;

            // This clears the layout's root view background, on top of the window background that
            // is already transparent.
            if (transparentBackground) {
                View view = findViewById(R.id.root);
                view.setBackgroundColor(Color.TRANSPARENT);
            }

            TextView tv = (TextView) findViewById(R.id.tv_load_dialog);
            // The caption's visibility is changed only when a message is set. With an empty or
            // null message, the stored size and colour are not applied either.
            if (!TextUtils.isEmpty(message)) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(message);
                tv.setTextSize(textSize);
                tv.setTextColor(textColor);
            }
        }
    }

    /**
     *  透明背景
     */
    public void enableTransparentBackground() {
        transparentBackground = true;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageAndColor(String message, int textColor) {
        this.message = message;
        this.textColor = textColor;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setMessageStyle(String message, int textSize, int textColor) {
        this.message = message;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(getContext());
    }

    @Override
    public void show() {
        super.show();
    }

}

/*
 * Presents a text dialog built from dialog_privacy_dialog, with a confirm button and an optional
 * cancel button. The constructors bind the views. Callers may call setScrollable, then use one of
 * three show methods, each of which fills text, sets button visibility and shows the dialog. The
 * dialog attaches no click handlers itself; callers add them through the getters.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalix.forum.R;

public class PrivacyDialog extends Dialog {

    public TextView contentText,hintText,titleText;
    public Button confirmButton,cancelButton;
    public LinearLayout titleLayout;

    /**
     * Read by each show method, so it takes effect only when set before one of them. When false,
     * the content keeps its existing movement method and does not gain scrolling.
     */
    public boolean scrollable = true;

    public PrivacyDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public PrivacyDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public TextView getContentText() {
        return contentText;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public LinearLayout getTitleLayout() {
        return titleLayout;
    }

    public TextView getHintText() {
        return hintText;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_privacy_dialog);
        titleLayout = findViewById(R.id.ll_dialog_custom_title);
        contentText = findViewById(R.id.content);
        hintText = findViewById(R.id.tv_hint);
        titleText = findViewById(R.id.tv_title);
        confirmButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    /**
     * Fills only the title; the content comes from the layout or from text set through
     * getContentText.
     */
    public void showTitleWithTwoButtons(CharSequence title,CharSequence confirm,CharSequence cancel) {
        titleText.setText(title);
        if (scrollable) contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        confirmButton.setText(confirm);
        cancelButton.setText(cancel);
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * One-button forms hide cancel with GONE, so it takes no space and only the confirm button
     * remains.
     */
    public void showContentWithOneButton(CharSequence content,CharSequence confirm) {
        contentText.setText(content);
        if (scrollable) contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        confirmButton.setText(confirm);
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        show();
    }

    public void showTitleContentWithOneButton(CharSequence title,CharSequence content,CharSequence confirm) {
        titleText.setText(title);
        contentText.setText(content);
        if (scrollable) contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        confirmButton.setText(confirm);
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        show();
    }
}

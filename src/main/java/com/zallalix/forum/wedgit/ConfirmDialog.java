/*
 * A dialog with a title, a scrollable message and two buttons, built from the dialog_logout
 * layout. initViews, which each constructor runs, looks up the four views and points every alias
 * field at the same two buttons, so a listener set through any of these names reaches the same
 * widget. The show methods fill the texts, set button visibility and display the dialog; setInfo
 * and setTexts only fill the views. Visibility set by one call persists, so after showWithOkOnly
 * the cancel button stays hidden until a two-button method shows it again.
 */
package com.zallalix.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallalix.forum.R;

public class ConfirmDialog extends Dialog {
    /**
     * Looked up in initViews; the confirm getters and alias fields all return this same Button.
     */
    public Button okButton;
    public Button cancelButton;
    /** The same two buttons, under the names other screens use. */
    public Button confirmButton, confirmView, cancelView;
    public TextView titleView, contentView;

    public ConfirmDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public TextView getContentView() {
        return contentView;
    }

    public Button getOkButton() {
        return okButton;
    }


    public final void initViews() {
        setContentView(R.layout.dialog_logout);
        titleView = findViewById(R.id.title_dialog);
        contentView = findViewById(R.id.content_dialog);
        okButton = findViewById(R.id.ok_dialog);
        cancelButton = findViewById(R.id.cancel_dialog);
        confirmButton = confirmView = okButton;
        cancelView = cancelButton;
    }

    public Button getConfirmButton() {
        return okButton;
    }

    public Button getConfirmView() {
        return okButton;
    }

    public Button getCancelView() {
        return cancelButton;
    }

    /**
     * showInfo, showDialog and showMessage all delegate to showWithButtons and behave identically.
     */
    public void showInfo(String title, CharSequence content, String okText, String cancelText) {
        showWithButtons(title, content, okText, cancelText);
    }

    public void showDialog(String title, CharSequence content, String okText, String cancelText) {
        showWithButtons(title, content, okText, cancelText);
    }

    public void showMessage(String title, CharSequence content, String okText, String cancelText) {
        showWithButtons(title, content, okText, cancelText);
    }

    /**
     * Its content parameter is a CharSequence, so this always reaches the CharSequence overload of
     * setTexts, which also sets scrolling and button visibility.
     */
    public void setInfo(String title, CharSequence content, String okText, String cancelText) {
        setTexts(title, content, okText, cancelText);
    }

    /**
     * Fills title, content and both button labels and makes both buttons visible, without showing.
     */
    public void setTexts(String title, CharSequence content, String okText, String cancelText) {
        titleView.setText(title);
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the title text as it was from any earlier call.
     */
    public void show(String content, String okText) {
        showWithOkOnly(content, okText);
    }

    /**
     * Java picks this overload whenever content is statically a String. Unlike the CharSequence
     * overload, it sets no movement method and leaves button visibility as it was.
     */
    public void setTexts(String title, String content, String okText, String cancelText) {
        titleView.setText(title);
        contentView.setText(content);
        okButton.setText(okText);
        cancelButton.setText(cancelText);
    }

    public void showWithButtons(String title, CharSequence content, String okText, String cancelText) {
        titleView.setText(title);
        contentView.setText(content);
        // ScrollingMovementMethod lets a long message scroll inside the content view instead of
        // being cut off.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show(); // 直接调用show()方法显示Dialog
    }

    /**
     * The title is not touched. The cancel button is set to GONE, which removes its space from the
     * layout.
     */
    public void showWithOkOnly(String content, String okText) {
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        okButton.setVisibility(View.VISIBLE);
        // Stays GONE until showWithButtons or the CharSequence setTexts shows it again.
        cancelButton.setVisibility(View.GONE);
        show();
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }
}

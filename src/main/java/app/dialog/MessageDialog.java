/*
 * Builds its whole view tree in code in the constructor: a vertical white panel with rounded
 * corners holding the title, the message and the button, each sized by screen density. Every text
 * method ends in setMessage, which writes all three views at once, and showInfo calls show() after
 * it; the other methods are aliases that add nothing. The views are public final fields, so
 * callers can restyle them directly.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One-button message dialog: an optional title, the message and a confirm button that dismisses it
 * unless the caller sets its own click listener on {@link #confirmButton}.
 */
public class MessageDialog extends Dialog {

    public final TextView titleText;
    public final TextView messageText;
    public final Button confirmButton;
    /**
     * Refers to the same Button object as confirmButton, so a listener or text set through either
     * name applies to both.
     */
    public final Button btnConfirm;

    public MessageDialog(Context context) {
        this(context, 0);
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Pixels per dp from the display density: at density 2, the 270 dp minimum width becomes
        // 540 px and the 48 dp button height becomes 96 px.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth((int) (270 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setTextColor(0xFF222222);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding((int) (20 * dp), (int) (18 * dp), (int) (20 * dp), 0);
        root.addView(titleText);
        messageText = new TextView(context);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageText.setTextColor(0xFF333333);
        messageText.setGravity(Gravity.CENTER);
        messageText.setPadding((int) (20 * dp), (int) (20 * dp), (int) (20 * dp), (int) (20 * dp));
        root.addView(messageText);
        confirmButton = new Button(context);
        confirmButton.setBackgroundColor(Color.TRANSPARENT);
        confirmButton.setTextColor(0xFF507DAF);
        confirmButton.setAllCaps(false);
        root.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        btnConfirm = confirmButton;
        // This is the default listener. A caller's setOnClickListener replaces it, and after that
        // the button dismisses the dialog only if the new listener does so itself.
        confirmButton.setOnClickListener(v -> dismiss());
        setContentView(root);
    }

    /**
     * Sets title, message and button text without showing; an empty title is hidden.
     */
    public void setMessage(String title, CharSequence message, String button) {
        titleText.setText(title);
        // A null or empty title hides the title view with GONE, so the message moves up. Any other
        // text makes the title visible again.
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageText.setText(message);
        confirmButton.setText(button);
    }

    public void setContent(String title, String message, String button) {
        setMessage(title, message, button);
    }

    public void setMessageAndButton(String message, String button) {
        setMessage(null, message, button);
    }

    public void showInfo(String title, CharSequence message, String button) {
        setMessage(title, message, button);
        // The texts are written before show(), so the dialog never appears still showing its
        // previous texts.
        show();
    }

    public void showMessage(String title, CharSequence message, String button) {
        showInfo(title, message, button);
    }

    public TextView getMessageText() {
        return messageText;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }
}

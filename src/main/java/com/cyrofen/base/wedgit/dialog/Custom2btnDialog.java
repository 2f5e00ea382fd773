/*
 * Builds a white, rounded two-button dialog in code and exposes its views as public fields under
 * several alias names, each alias holding the same view. The text setters fill the views without
 * showing, and the show methods fill them and then call show. Both buttons' click handlers dismiss
 * first when autoDismiss is true, then call operationListener and onBtnClickListener, in that
 * order, for whichever are set. If a caller registers the dialog as an observer on a lifecycle,
 * the owner's destruction removes the observer and dismisses a showing dialog.
 */
package com.cyrofen.base.wedgit.dialog;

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

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Dialog with an optional title, a message and two buttons (confirm on the right, cancel on the
 * left). Each button dismisses the dialog (unless auto-dismiss is off) and then calls the listener
 * that was set; a caller may replace a button's click listener through the button getters.
 * Observing a lifecycle, it is dismissed when its owner is destroyed.
 */
public class Custom2btnDialog extends Dialog implements LifecycleEventObserver {

    /**
     * Hidden until the four-argument setInfo gets a non-empty title. The three-argument setters
     * never touch it, so a title set earlier stays.
     */
    public final TextView titleView;
    public final TextView contentText;
    /**
     * tvContent, contentView and messageView are assigned contentText in the constructor, so all
     * four name one TextView; the same holds for the confirm and cancel aliases below.
     */
    public final TextView tvContent;
    public final TextView contentView;
    public final TextView messageView;
    public final Button confirmButton;
    public final Button btnConfirm;
    public final Button positiveButton;
    public final Button confirmView;
    public final Button okButton;
    public final Button rightButton;
    public final Button cancelButton;
    public final Button btnCancel;
    public final Button negativeButton;
    public final Button cancelView;
    public final Button leftButton;
    /**
     * Sits between cancel and confirm and starts hidden; this class sets no text or click handler
     * on it.
     */
    public final Button draftButton;

    /**
     * When true, either button closes the dialog before its listeners run.
     */
    private boolean autoDismiss = true;
    private OperationLisenter operationListener;
    private OnBtnClickListener onBtnClickListener;

    public Custom2btnDialog(Context context) {
        // Theme 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public Custom2btnDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Pixels per dp; every size below is a dp count times this. For example, at density 3 the
        // 270dp minimum width is 810px and the corners are 24px.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth((int) (270 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF222222);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding((int) (20 * dp), (int) (18 * dp), (int) (20 * dp), 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentText.setTextColor(0xFF333333);
        contentText.setGravity(Gravity.CENTER);
        contentText.setPadding((int) (20 * dp), (int) (24 * dp), (int) (20 * dp), (int) (24 * dp));
        root.addView(contentText);
        tvContent = contentText;
        contentView = contentText;
        messageView = contentText;

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The buttons share the row through equal weights, so cancel and confirm get half each.
        // Confirm fills the whole row when setTexts hides cancel.
        cancelButton = newButton(context, 0xFF666666);
        confirmButton = newButton(context, 0xFF507DAF);
        draftButton = newButton(context, 0xFF666666);
        draftButton.setVisibility(View.GONE);
        buttons.addView(cancelButton);
        buttons.addView(draftButton);
        buttons.addView(confirmButton);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        btnCancel = cancelButton;
        negativeButton = cancelButton;
        cancelView = cancelButton;
        leftButton = cancelButton;
        btnConfirm = confirmButton;
        positiveButton = confirmButton;
        confirmView = confirmButton;
        okButton = confirmButton;
        rightButton = confirmButton;

        // With autoDismiss the dialog closes before any listener runs. operationListener is called
        // before onBtnClickListener, and both are called when both are set.
        confirmButton.setOnClickListener(v -> {
            if (autoDismiss) {
                dismiss();
            }
            if (operationListener != null) {
                operationListener.onConfirm();
            }
            if (onBtnClickListener != null) {
                onBtnClickListener.onConfirm();
            }
        });
        // Same order for cancel: close, then onCancel on each listener that is set.
        cancelButton.setOnClickListener(v -> {
            if (autoDismiss) {
                dismiss();
            }
            if (operationListener != null) {
                operationListener.onCancel();
            }
            if (onBtnClickListener != null) {
                onBtnClickListener.onCancel();
            }
        });
        setContentView(root);
    }

    /**
     * Makes a borderless button with the given colour and 15sp text that keeps its case, in a
     * zero-width, weight-1 slot of a horizontal row.
     */
    private static Button newButton(Context context, int textColor) {
        Button button = new Button(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setAllCaps(false);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    /**
     * Sets the message and button texts without showing; an empty cancel text hides that button.
     */
    public void setTexts(String content, String confirm, String cancel) {
        contentText.setText(content);
        confirmButton.setText(confirm);
        cancelButton.setText(cancel);
        // TextUtils.isEmpty treats null and "" alike, so showInfo(content, confirm) hides cancel
        // by passing null; a later non-empty cancel text shows it again.
        cancelButton.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
    }

    /**
     * setInfo, setup, setContent and setDialogText with three strings all do exactly what setTexts
     * does.
     */
    public void setInfo(String content, String confirm, String cancel) {
        setTexts(content, confirm, cancel);
    }

    public void setup(String content, String confirm, String cancel) {
        setTexts(content, confirm, cancel);
    }

    public void setContent(String content, String confirm, String cancel) {
        setTexts(content, confirm, cancel);
    }

    public void setDialogText(String content, String confirm, String cancel) {
        setTexts(content, confirm, cancel);
    }

    /**
     * Sets title, message and button texts without showing; an empty title is hidden.
     */
    public void setInfo(String title, String content, String confirm, String cancel) {
        titleView.setText(title);
        // Visibility is reset on each call, so passing an empty title hides one shown before.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        setTexts(content, confirm, cancel);
    }

    /**
     * The four-argument setup and setContent pass straight to setInfo.
     */
    public void setup(String title, String content, String confirm, String cancel) {
        setInfo(title, content, confirm, cancel);
    }

    public void setContent(String title, String content, String confirm, String cancel) {
        setInfo(title, content, confirm, cancel);
    }

    /**
     * Fills the texts, then shows; the title is left as it was.
     */
    public void showInfo(String content, String confirm, String cancel) {
        setTexts(content, confirm, cancel);
        show();
    }

    /**
     * Shows the message with the confirm button only.
     */
    public void showInfo(String content, String confirm) {
        showInfo(content, confirm, null);
    }

    public void showOneButton(String content, String confirm) {
        showInfo(content, confirm, null);
    }

    public void showInfoWithTitle(String title, String content, String confirm, String cancel) {
        setInfo(title, content, confirm, cancel);
        show();
    }

    /**
     * showConfirm, showTwoButton, showMessage and showContent are all showInfo with three strings.
     */
    public void showConfirm(String content, String confirm, String cancel) {
        showInfo(content, confirm, cancel);
    }

    public void showTwoButton(String content, String confirm, String cancel) {
        showInfo(content, confirm, cancel);
    }

    public void showMessage(String content, String confirm, String cancel) {
        showInfo(content, confirm, cancel);
    }

    public void showContent(String content, String confirm, String cancel) {
        showInfo(content, confirm, cancel);
    }

    /**
     * Setting a click listener on the returned button drops the built-in one, along with its
     * auto-dismiss and listener calls.
     */
    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getOkButton() {
        return confirmButton;
    }

    public Button getOkBtn() {
        return confirmButton;
    }

    public Button getPositiveButton() {
        return confirmButton;
    }

    public Button getConfirmView() {
        return confirmButton;
    }

    /**
     * Each cancel getter returns cancelButton, the left one.
     */
    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getCancelBtn() {
        return cancelButton;
    }

    public Button getNegativeButton() {
        return cancelButton;
    }

    public Button getCancelView() {
        return cancelButton;
    }

    /**
     * false keeps the dialog open when a button is tapped; the caller dismisses it.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /**
     * Only one listener of each type is held: a new one replaces the old, and null stops the
     * calls.
     */
    public void setOperationListener(OperationLisenter listener) {
        this.operationListener = listener;
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.onBtnClickListener = listener;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            if (isShowing()) {
                dismiss();
            }
        }
    }

    public interface OperationLisenter {
        void onConfirm();

        void onCancel();
    }

    public interface OnBtnClickListener {
        void onCancel();

        void onConfirm();
    }
}

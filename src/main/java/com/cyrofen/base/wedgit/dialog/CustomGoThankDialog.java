package com.cyrofen.base.wedgit.dialog;

import android.content.Context;
import android.widget.TextView;

/**
 * Two-button dialog asking the user to go and thank someone.
 */
public class CustomGoThankDialog extends Custom2btnDialog {

    public final TextView tvCancel;
    public final TextView tvConfirm;

    public CustomGoThankDialog(Context context) {
        super(context);
        tvCancel = cancelButton;
        tvConfirm = confirmButton;
    }
}

/*
 * Handles the confirm button of the expired-code dialog: it dismisses the dialog, posts an
 * EmptyBeanL(0) event on the application bus, then finishes the signup activity.
 */
package com.zallalix.forum.activity.login;

import android.view.View;

import com.zallalix.forum.MyApplication;

import app.dialog.MessageDialog;

import app.entity.EmptyBeanL;

class ExpiredCodeDismissListener implements View.OnClickListener {
    private final ThirdLoginCallback callback;
    private final MessageDialog dialog;

    ExpiredCodeDismissListener(ThirdLoginCallback callback, MessageDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        MyApplication.getBus().post(new EmptyBeanL(0));
        callback.activity.finish();
    }
}

package com.zallalix.forum.activity.login;

import android.view.View;

/**
 * Confirm-button handler for the "phone already registered" dialog built in BindPhoneCallback.
 */
public class PhoneExistsDialogListener implements View.OnClickListener {
    public final BindPhoneCallback callback;

    public PhoneExistsDialogListener(BindPhoneCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.etPhone.setText("");
        ThirdLoginBindPhoneActivity.getPhoneExistsDialog(callback.activity).dismiss();
        // Mirrors the callback's flag: when keepCodesOnError is false the image check is requested
        // again and both code fields are emptied.
        if (!callback.keepCodesOnError) {
            callback.activity.getAllowOpenImageVerify_v5(callback.activity.sessKey);
            callback.activity.etChecksms.setText("");
            callback.activity.etCheck.setText("");
        }
    }
}

/*
 * Handles the outcome of a bind-phone request for ThirdLoginBindPhoneActivity, reading and
 * changing that activity's fields directly. onSuc puts the activity's get-message control into its
 * countdown state. onOtherRet either opens the phone-exists dialog or resets the check fields,
 * depending on ret and keepCodesOnError. onAfter dismisses the activity's sending dialog.
 */
package com.zallalix.forum.activity.login;

import com.cyrofen.base.entity.BaseEntity;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import retrofit2.Call;

/**
 * Handles the bind-phone request. keepCodesOnError decides whether a failed result refreshes the image
 * check and clears the entered codes.
 */
public class BindPhoneCallback extends ApiCallback<BaseEntity<String>> {
    public final ThirdLoginBindPhoneActivity activity;
    public final boolean keepCodesOnError;

    public BindPhoneCallback(ThirdLoginBindPhoneActivity activity, boolean keepCodesOnError) {
        this.activity = activity;
        this.keepCodesOnError = keepCodesOnError;
    }

    @Override
    public void onAfter() {
        activity.sendingDialog.dismiss();
    }

    @Override
    public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {
    }

    @Override
    public void onOtherRet(BaseEntity<String> baseEntity, int ret) {
        String text = baseEntity.getText();
        // ret 705 gets its own dialog. If the server text is empty, a fixed default message is
        // shown instead.
        if (ret == 705) {
            if (StringUtils.isEmpty(text)) {
                text = "该手机已被注册";
            }
            ThirdLoginBindPhoneActivity.getPhoneExistsDialog(activity).showInfo(text, "确定");
            // The listener keeps this callback, so on confirm it can reach the activity and
            // keepCodesOnError.
            ThirdLoginBindPhoneActivity.getPhoneExistsDialog(activity).getConfirmButton().setOnClickListener(new PhoneExistsDialogListener(this));
            // The code fields stay filled here; PhoneExistsDialogListener empties them when the
            // user confirms.
            if (!keepCodesOnError) {
                activity.getAllowOpenImageVerify_v5(activity.sessKey);
            }
        } else if (!keepCodesOnError) {
            activity.getAllowOpenImageVerify_v5(activity.sessKey);
            activity.etChecksms.setText("");
            activity.etCheck.setText("");
        }
    }

    @Override
    public void onSuc(BaseEntity<String> baseEntity) {
        // onSuc checks ret again: only 0 starts the countdown, and any other value leaves the
        // state unchanged.
        if (baseEntity.getRet() == 0) {
            activity.setGetMessageState(ThirdLoginBindPhoneActivity.STATE_COUNTDOWN);
        }
    }
}

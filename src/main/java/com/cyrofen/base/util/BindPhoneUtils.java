/*
 * Decides whether the current user may go on with an action of a given kind and, if not, shows a
 * dialog that offers to bind a phone number. checkBindPhone asks isPhoneBindRequired, whose true
 * means the action may proceed: the user is logged in and either has a phone on record or the
 * server phone limit does not demand one for that action.
 */
package com.cyrofen.base.util;

import android.content.Context;

import com.zallalix.forum.wedgit.ConfirmDialog;
import user.UserManager;
import com.cyrofen.base.entity.user.PhoneLimitEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BindPhoneUtils {

    /**
     * Action codes passed as type. Only 1, 2 and 3 are looked up in the phone limit settings,
     * while 5 and 6 always demand a bound phone.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface BindType{
        int UPLOAD_BACKGROUND=6;//上传背景
        int UPLOAD_AVATAR=5;//上传头像
        int PUBLISH_COMMENT=3;//评论校验
        int PUBLISH_SHAQI=2;//沙区校验
        int PUBLISH_TIE=1;//贴吧校验
    }

    /**
     * 绑定手机号码弹框
     *
     * @param context Context
     * @param type    BindType
     * @return false 未绑定 true 绑定
     */
    public static boolean checkBindPhone(Context context,@BindType int type) {
        // Any exception while building or showing the dialog falls through to return true, so the
        // caller proceeds as if bound.
        try {
            if (!isPhoneBindRequired(type)) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.setTexts(context.getString(R.string.bind_phone_num), context.getString(R.string.bing_phone_msg), context.getString(R.string.go_bing_phone_msg), context.getString(R.string.no_bind));
                confirmDialog.show();
                confirmDialog.okButton.setOnClickListener(v -> {
                    PhoneBindNavigator.navigate(context);
                    confirmDialog.dismiss();
                });
                confirmDialog.cancelButton.setOnClickListener(v -> confirmDialog.dismiss());
                // Returns false as soon as the dialog is shown, without waiting for the user's
                // choice, so the caller stops its action.
                return false;
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * 判断是否需要绑定,根据用户信息和设置
     * @param type
     * @return true 非必须绑定 false必须绑定
     */
    public static boolean isPhoneBindRequired(int type) {
        // A user who is not logged in reaches the final return false, so checkBindPhone shows the
        // bind dialog to them as well.
        if (UserManager.getInstance().getUserDataEntity() != null) {// 已经登录
            if (!StringUtils.isEmpty(UserManager.getInstance().getPhone())) {// 已经绑定了手机号码
                return true;
            } else {
                PhoneLimitEntity phoneLimit = BaseSettingUtils.getInstance().getPhoneLimit();
                // Checked before the phone limit settings, so those settings can never waive
                // binding for uploads.
                if (type == BindType.UPLOAD_AVATAR || type == BindType.UPLOAD_BACKGROUND) {// 必须绑定
                    return false;
                }

                // Limits apply only when status is the string "1". A flag of 1 for the action then
                // means binding is required, e.g. getPost() == 1 gives false for PUBLISH_TIE, and
                // any other type gets false.
                if (phoneLimit != null && "1".equals(phoneLimit.getStatus())) {
                    if (type == BindType.PUBLISH_TIE) {
                        return phoneLimit.getPost() != 1;
                    }
                    if (type == BindType.PUBLISH_SHAQI) {
                        return phoneLimit.getPost_side() != 1;
                    }
                    if (type == BindType.PUBLISH_COMMENT) {
                        return phoneLimit.getComment() != 1;
                    }
                    return false;
                }

                // With no settings or a status other than "1", no binding is demanded.
                return true;
            }
        }
        return false;
    }
}

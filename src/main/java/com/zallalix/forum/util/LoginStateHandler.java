/*
 * Reacts to server result codes: depending on the code it clears the login and opens the login
 * screen, signs out with or without opening login, or asks the user to bind a phone number. Logout
 * first signs out of chat through ChatUtils, and only that call's success callback clears the
 * local user, settings, cookies and cached parent forums and posts a LoginOutEvent on the app bus.
 * The bind-phone dialog is built on whatever activity is on top of the stack.
 */
package com.zallalix.forum.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.zallalix.forum.wedgit.ConfirmDialog;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.util.ChatUtils;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;

import database.DaoSessionManager;
import user.UserManager;

public class LoginStateHandler {

    public static AlertDialog dialog;

    public static void showBindPhoneDialog() {
        try {
            final Context context = ActivityStackUtils.getTopActivity();
            // With no activity on the stack there is nothing to attach the dialog to, so the call
            // does nothing.
            if (context == null) return;
            final ConfirmDialog confirmDialog = new ConfirmDialog(context);
            // A touch outside the dialog does not close it.
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setTexts(context.getString(R.string.bind_phone_num), context.getString(R.string.bing_phone_msg), context.getString(R.string.go_bing_phone_msg), context.getString(R.string.no_bind));
            confirmDialog.show();
            confirmDialog.okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the phone-binding flow with the same activity the dialog was built on,
                    // then closes the dialog.
                    PhoneBindNavigator.toBindPhone(context);
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    // Declining posts the string event "auth_close" on the app bus for any
                    // subscriber.
                    MyApplication.getBus().post("auth_close");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Maps a ret code to an action, and any code other than 2005, 401, 2007 and 2006 is only
     * logged. For example, 401 calls logout(true), which signs out and then opens login, while
     * 2007 signs out without opening login.
     */
    public static void handleErrorCode(int ret) {
        LogUtils.error("dealwith_ret", "收到dealwith_ret==》" + ret);
        switch (ret) {
            case 2005:
                // Stored login info is cleared only when a user is logged in, but the login screen
                // opens in either case.
                if (UserManager.getInstance().isLogin()) {
                    UserManager.getInstance().clearLoginInfo();
                }
                NavigationUtils.openLogin();
                break;
            case 401:
                logout(true);
                break;
            case 2007:
                logout(false);
                break;
            case 2006:
                showBindPhoneDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The work is asynchronous. Local cleanup runs in the ChatUtils success callback, so it
     * happens after this method returns, and not at all if chat logout reports an error.
     */
    public static void logout(final boolean isNavigateToLogin) {
        ChatUtils.logout(true, new ChatUtils.ImLogoutListener() {
            @Override
            public void onSuccess() {
                try {
                    // Local data is cleared only when the user table has at least one row, but
                    // navigation to login still happens when the table is empty.
                    if (DaoSessionManager.getInstance().queryAllUsers().size() > 0) {
                        UserManager.getInstance().clearLoginInfo();
                        BaseSettingUtils.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        MyApplication.getBus().post(new LoginOutEvent());
                    }
                    if (isNavigateToLogin)
                        NavigationUtils.openLogin();
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }
}

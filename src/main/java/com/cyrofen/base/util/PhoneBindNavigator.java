package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;

import com.zallalix.forum.activity.My.BindPhoneActivity;
import com.zallalix.forum.activity.VerifySetPayPwdActivity;
import com.zallalix.forum.activity.login.FindPasswordByPhoneActivity;
import com.zallalix.forum.activity.login.OneClickVerifyPhoneActivity;
import com.zallalix.forum.util.OneClickLoginUtil;

/**
 * Where the phone screens start: binding a phone, finding a password, setting the pay password,
 * and whether the one-click phone check (which needs a SIM card) can be offered.
 */
public class PhoneBindNavigator {

    /** One-click verification reads the number from the SIM: without one the callers fall back to sms. */
    public static boolean isOneClickAvailable(Context context) {
        return !"无卡".equals(OneClickLoginUtil.getSimCardType(context));
    }

    public static boolean canOneClickVerify(Context context) {
        return isOneClickAvailable(context);
    }

    public static boolean canOneClickRegister(Context context) {
        return isOneClickAvailable(context);
    }

    public static boolean isBindAllowed(Context context) {
        return isOneClickAvailable(context);
    }

    public static boolean isPhoneBound(Context context) {
        return isOneClickAvailable(context);
    }

    public static void toBindPhone(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    public static void navigate(Context context) {
        toBindPhone(context);
    }

    public static void navigateToBind(Context context) {
        toBindPhone(context);
    }

    public static void startBindPhone(Context context) {
        toBindPhone(context);
    }

    public static void toForgetPassword(Context context) {
        context.startActivity(new Intent(context, FindPasswordByPhoneActivity.class));
    }

    /** Setting the pay password starts by checking the phone: one-click where it can, else by sms. */
    public static void toPayPassword(Context context) {
        if (isOneClickAvailable(context)) {
            Intent intent = new Intent(context, OneClickVerifyPhoneActivity.class);
            intent.putExtra("comeType", "verify_phone_setpaypwd");
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(context, VerifySetPayPwdActivity.class));
        }
    }
}

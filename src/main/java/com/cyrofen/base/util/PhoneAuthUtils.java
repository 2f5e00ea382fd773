package com.cyrofen.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.miterix.utilslibrary.ResUtils;
import com.zallalix.forum.R;
import com.zallalix.forum.util.OneClickLoginUtil;

/**
 * Whether one-click phone sign-in (the carrier verifies the SIM's number) can be offered: the
 * build has the verify SDK's secret and the device has a SIM card.
 */
public class PhoneAuthUtils {

    public static boolean isOneClickAvailable(Context context) {
        return !TextUtils.isEmpty(ResUtils.getString(R.string.umeng_login_secret))
                && !"无卡".equals(OneClickLoginUtil.getSimCardType(context));
    }
}

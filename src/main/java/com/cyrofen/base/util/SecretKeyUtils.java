package com.cyrofen.base.util;

import com.miterix.utilslibrary.ResUtils;
import com.zallalix.forum.R;

/**
 * The app's secret key for signing what it reports: the build keeps the private key in two halves
 * (app_private_key_left and app_private_key_right), joined here.
 */
public class SecretKeyUtils {

    public static String getSecretKey() {
        return ResUtils.getString(R.string.app_private_key_left) + ResUtils.getString(R.string.app_private_key_right);
    }
}

package com.cyrofen.base.util;

import android.text.TextUtils;

import com.miterix.utilslibrary.ActivityStackUtils;
import com.umeng.commonsdk.UMConfigure;

import preference.PreferenceHelper;

/**
 * The analytics SDK's device id (umid), kept in the preferences once known.
 */
public class UmengId {

    /**
     * The stored umid, else the SDK's (stored when non-empty); "" while neither has one.
     */
    public static String getUmid() {
        String stored = PreferenceHelper.getInstance().getString("umid", "");
        if (!TextUtils.isEmpty(stored)) {
            return stored;
        }
        String umid = UMConfigure.getUMIDString(ActivityStackUtils.getContext());
        if (TextUtils.isEmpty(umid)) {
            return "";
        }
        PreferenceHelper.getInstance().putString("umid", umid);
        return umid;
    }
}

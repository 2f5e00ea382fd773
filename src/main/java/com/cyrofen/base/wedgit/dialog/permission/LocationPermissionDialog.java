package com.cyrofen.base.wedgit.dialog.permission;

import android.content.Context;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

/**
 * Asks before the location permission is requested: shows why it is needed, with 去设置/取消.
 */
public class LocationPermissionDialog extends Custom2btnDialog {

    public LocationPermissionDialog(Context context, String reason) {
        super(context);
        setTexts(reason == null || reason.isEmpty() ? "需权限请求才能进行下一步" : reason, "去设置", "取消");
    }
}

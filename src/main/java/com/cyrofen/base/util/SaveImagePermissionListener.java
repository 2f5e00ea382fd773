/*
 * Receives the storage permission result for a SaveImageClickListener and dismisses the storage
 * toast. It then either starts saveImageFromSource with that listener's activity, path and
 * callback, or reports an error through the same callback.
 */
package com.cyrofen.base.util;

import java.util.List;

import app.permission.PermissionToastManager;
import permission.PermissionCallback;

public class SaveImagePermissionListener implements PermissionCallback {
    public final SaveImageClickListener clickListener;

    public SaveImagePermissionListener(SaveImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDenied(List<String> list, boolean neverAsk) {
        PermissionToastManager.INSTANCE.dismissToast();
        clickListener.callBack.onError("保存失败，请检查存储权限");
    }

    @Override
    public void onGranted(List<String> list, boolean allGranted) {
        PermissionToastManager.INSTANCE.dismissToast();
        // Only a full grant saves; a partial grant gets the same error message as a denial.
        if (allGranted) {
            SaveImageUtils.saveImageFromSource(clickListener.activity, clickListener.path, clickListener.callBack);
        } else {
            clickListener.callBack.onError("保存失败，请检查存储权限");
        }
    }

}

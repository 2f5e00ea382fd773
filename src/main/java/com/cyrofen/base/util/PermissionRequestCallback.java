/*
 * Receives the result of the storage-permission request started by StoragePermissionClickListener,
 * hides the permission toast, then either saves the image or reports an error through the
 * listener's callback.
 */
package com.cyrofen.base.util;

import java.util.List;

import app.permission.PermissionToastManager;
import permission.PermissionCallback;

public class PermissionRequestCallback implements PermissionCallback {

    public final StoragePermissionClickListener outer;

    public PermissionRequestCallback(StoragePermissionClickListener parentObj) {
        this.outer=parentObj;
    }
    @Override
    public void onGranted(List<String> grantedList, boolean isAll) {
        PermissionToastManager.INSTANCE.dismissToast();
        // A partial grant counts as failure: the image is saved only when every requested
        // permission was granted.
        if (isAll) {
            SaveImageUtils.saveImage(outer.activity,outer.path, outer.callback );

        } else {
            outer.callback.onError("保存失败，请检查存储权限");
        }
    }

    @Override
    public void onDenied(List<String> grantedList, boolean isAll) {
        PermissionToastManager.INSTANCE.dismissToast();
        outer.callback.onError("保存失败，请检查存储权限");

    }
}

/*
 * Handles the confirm click on the storage-permission dialog by closing it, showing an explanatory
 * toast and requesting external-storage write access. PermissionRequestCallback later reads the
 * activity, path and callback held here.
 */
package com.cyrofen.base.util;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.miterix.utilslibrary.ActivityStackUtils;

import permission.PermissionRequest2;
import app.permission.PermissionToastManager;

public class StoragePermissionClickListener implements View.OnClickListener {
    public final StoragePermissionDialog dialog;
    public final Activity activity;
    public final String path;
    public final SaveImageUtils.SaveImageListenerCallBack callback;

    public StoragePermissionClickListener(StoragePermissionDialog storagePermissionDialog, Activity activity,String path, SaveImageUtils.SaveImageListenerCallBack callBack) {
        this.dialog=storagePermissionDialog;
        this.activity=activity;
        this.path=path;
        this.callback=callBack;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The toast stays up until PermissionRequestCallback dismisses it, whichever way the
        // request ends.
        PermissionToastManager.INSTANCE.showStorageToast("保存图片/视频到本地相册");

        // The request runs against the top activity on the stack, while the stored activity is
        // only passed to the image save.
        new PermissionRequest2(ActivityStackUtils.getTopActivity()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionRequestCallback(this));
    }
}

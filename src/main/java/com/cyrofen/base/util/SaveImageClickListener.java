/*
 * Handles the confirm tap on the storage permission dialog. It closes the dialog, shows the
 * storage toast and requests WRITE_EXTERNAL_STORAGE. It then hands itself to
 * SaveImagePermissionListener, which reads these public fields to finish the save.
 */
package com.cyrofen.base.util;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.miterix.utilslibrary.ActivityStackUtils;

import app.permission.PermissionToastManager;
import permission.PermissionRequest2;

public class SaveImageClickListener implements View.OnClickListener {
    public final StoragePermissionDialog dialog;
    public final Activity activity;
    public final String path;
    public final SaveImageUtils.SaveImageListenerCallBack callBack;

    public SaveImageClickListener(StoragePermissionDialog dialog, Activity activity, String path, SaveImageUtils.SaveImageListenerCallBack callBack) {
        this.dialog = dialog;
        this.activity = activity;
        this.path = path;
        this.callBack = callBack;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        PermissionToastManager.INSTANCE.showStorageToast("保存图片/视频到本地相册");
        // The request runs against the current top activity, while the stored activity is the one
        // used later by saveImageFromSource; the toast shown above is dismissed in both of that
        // listener's callbacks.
        new PermissionRequest2(ActivityStackUtils.getTopActivity()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new SaveImagePermissionListener(this));
    }
}

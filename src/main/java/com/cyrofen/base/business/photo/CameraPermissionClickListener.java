package com.cyrofen.base.business.photo;

import android.app.Activity;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.permission.CameraPermissionDialog;

import permission.PermissionRequest2;

import app.permission.PermissionToastManager;

public class CameraPermissionClickListener implements View.OnClickListener {

    public final PictureSelector selector;
    public final CameraPermissionDialog dialog;
    public final Activity activity;
    public final boolean recordPermissionNeeded;

    public CameraPermissionClickListener(PictureSelector selector, CameraPermissionDialog dialog, Activity activity, boolean recordPermissionNeeded) {
        this.selector = selector;
        this.dialog = dialog;
        this.activity = activity;
        this.recordPermissionNeeded = recordPermissionNeeded;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PermissionToastManager.INSTANCE.showCameraToast(selector.dialogMessage);
        new PermissionRequest2(activity).permission("android.permission.CAMERA").request(new CameraPermissionCallback(this));
    }
}

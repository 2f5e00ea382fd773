/*
 * Handles a click on the camera permission dialog by closing the dialog, showing a camera toast
 * built from the selector's dialogTip, and requesting CAMERA. The result goes to a
 * CameraPermissionCallback that reads this listener's public final fields.
 */
package com.cyrofen.base.business.photo;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.permission.CameraPermissionDialog;

import permission.PermissionRequest2;

import app.permission.PermissionToastManager;

public class CameraClickListener implements View.OnClickListener {
    public final Activity activity;
    /**
     * When true, a granted camera permission opens the selector's record dialog instead of going
     * straight to the camera screen.
     */
    public final boolean withRecordDialog;
    public final PictureSelector selector;
    public final CameraPermissionDialog dialog;

    public CameraClickListener(PictureSelector selector, CameraPermissionDialog dialog,
                               Activity activity, boolean withRecordDialog) {
        this.selector = selector;
        this.dialog = dialog;
        this.activity = activity;
        this.withRecordDialog = withRecordDialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the toast appears and the permission request starts.
        dialog.dismiss();
        PermissionToastManager.INSTANCE.showCameraToast(selector.dialogTip);
        new PermissionRequest2(activity).permission(Manifest.permission.CAMERA)
                .request(new CameraPermissionCallback(this));
    }
}

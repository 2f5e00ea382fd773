/*
 * Click handler for the camera-permission dialog: it closes the dialog, shows a camera hint toast,
 * then requests the CAMERA permission and either opens the camera through the MediaUploader or
 * shows its settings prompt. requestThenOpenCamera is shared with the record-permission listener,
 * which passes its own permission and denial text.
 */
package com.cyrofen.base.business.photo;

import android.app.Activity;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.permission.CameraPermissionDialog;

import app.upload.MediaUploader;
import permission.PermissionCallback;
import permission.PermissionRequest2;

import java.util.List;

import app.permission.PermissionToastManager;

public class CameraPermissionClickListener implements View.OnClickListener {

    /**
     * Uploader that supplies the hint text and later opens the camera or the settings prompt.
     */
    public final MediaUploader selector;
    public final CameraPermissionDialog dialog;
    public final Activity activity;
    public final boolean recordPermissionNeeded;

    public CameraPermissionClickListener(MediaUploader selector, CameraPermissionDialog dialog, Activity activity, boolean recordPermissionNeeded) {
        this.selector = selector;
        this.dialog = dialog;
        this.activity = activity;
        this.recordPermissionNeeded = recordPermissionNeeded;
    }

    @Override
    public void onClick(View v) {
        // The hint toast stays up only until the permission result arrives, because both callbacks
        // in requestThenOpenCamera dismiss it before acting.
        dialog.dismiss();
        PermissionToastManager.INSTANCE.showCameraToast(selector.cameraHint);
        requestThenOpenCamera(selector, activity, "android.permission.CAMERA", "当前状态无法拍摄，请先开启相机权限");
    }

    /**
     * Asks for the permission; granted, openCamera goes on (to the record dialog or the camera),
     * denied, the settings prompt shows deniedText. RecordPermissionClickListener asks the same way.
     */
    static void requestThenOpenCamera(final MediaUploader selector, final Activity activity, String permission, final String deniedText) {
        // The callback acts on the same activity that was passed in.
        new PermissionRequest2(activity).permission(permission).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                PermissionToastManager.INSTANCE.dismissToast();
                selector.openCamera(activity);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                PermissionToastManager.INSTANCE.dismissToast();
                selector.showSettingsPrompt(activity, deniedText);
            }
        });
    }
}

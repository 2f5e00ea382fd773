/*
 * Click handler for the record-permission dialog: it closes the dialog, shows a record hint chosen
 * by the uploader's scene, then requests RECORD_AUDIO through the camera listener's shared helper.
 * A grant opens the camera and a denial shows the settings prompt with the recording text.
 */
package com.cyrofen.base.business.photo;

import android.app.Activity;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.permission.RecordPermissionDialog;

import app.upload.MediaUploader;

import app.permission.PermissionToastManager;

public class RecordPermissionClickListener implements View.OnClickListener {

    public final MediaUploader selector;
    public final RecordPermissionDialog dialog;
    public final Activity activity;

    public RecordPermissionClickListener(MediaUploader selector, RecordPermissionDialog dialog, Activity activity) {
        this.selector = selector;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PermissionToastManager.INSTANCE.showRecordToast(selector.scene);
        CameraPermissionClickListener.requestThenOpenCamera(selector, activity, "android.permission.RECORD_AUDIO", "当前状态无法拍摄，请先开启录音权限");
    }
}

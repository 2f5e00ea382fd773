package com.cyrofen.base.business.photo;

import android.app.Activity;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.permission.RecordPermissionDialog;

import app.upload.MediaUploader;
import permission.PermissionCallback;
import permission.PermissionRequest2;

import java.util.List;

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
        new PermissionRequest2(activity).permission("android.permission.RECORD_AUDIO").request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                PermissionToastManager.INSTANCE.dismissToast();
                selector.openCamera(activity);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                PermissionToastManager.INSTANCE.dismissToast();
                selector.showSettingsPrompt(activity, "当前状态无法拍摄，请先开启录音权限");
            }
        });
    }
}

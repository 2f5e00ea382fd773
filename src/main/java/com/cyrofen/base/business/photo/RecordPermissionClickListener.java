package com.cyrofen.base.business.photo;

import android.app.Activity;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.permission.RecordPermissionDialog;

import permission.PermissionRequest2;

import app.permission.PermissionToastManager;

public class RecordPermissionClickListener implements View.OnClickListener {

    public final PictureSelector selector;
    public final RecordPermissionDialog dialog;
    public final Activity activity;

    public RecordPermissionClickListener(PictureSelector selector, RecordPermissionDialog dialog, Activity activity) {
        this.selector = selector;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PermissionToastManager.INSTANCE.showRecordToast(selector.scene);
        new PermissionRequest2(activity).permission("android.permission.RECORD_AUDIO").request(new RecordPermissionCallback(this));
    }
}

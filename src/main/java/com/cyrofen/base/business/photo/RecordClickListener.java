/*
 * Handles a click on the record permission dialog: it closes the dialog, shows a record toast
 * keyed by the selector's scene, and requests RECORD_AUDIO. A RecordPermissionCallback reads this
 * listener's public fields.
 */
package com.cyrofen.base.business.photo;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.cyrofen.base.wedgit.dialog.permission.RecordPermissionDialog;

import permission.PermissionRequest2;

import app.permission.PermissionToastManager;

public class RecordClickListener implements View.OnClickListener {
    public final Activity activity;
    public final RecordPermissionDialog dialog;
    public final PictureSelector selector;

    public RecordClickListener(PictureSelector selector, RecordPermissionDialog dialog, Activity activity) {
        this.selector = selector;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // This toast takes the scene, while the camera listener passes the selector's dialogTip.
        PermissionToastManager.INSTANCE.showRecordToast(selector.scene);
        new PermissionRequest2(activity).permission(Manifest.permission.RECORD_AUDIO)
                .request(new RecordPermissionCallback(this));
    }
}

/*
 * Handles the RECORD_AUDIO result for a RecordClickListener. A denial hides the toast, dismisses
 * the listener's dialog and shows a confirm dialog. A grant opens the camera screen with the same
 * steps CameraPermissionCallback uses when no record dialog is wanted.
 */
package com.cyrofen.base.business.photo;

import android.content.Intent;

import com.cyrofen.base.router.QfRouterClass;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.ActivityStackUtils;

import permission.PermissionCallback;

import java.util.List;

import app.permission.PermissionToastManager;
import router.Router;

public class RecordPermissionCallback implements PermissionCallback {
    private final RecordClickListener clickListener;

    public RecordPermissionCallback(RecordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        PermissionToastManager.INSTANCE.dismissToast();
        clickListener.dialog.dismiss();
        clickListener.selector.showConfirmDialogInternal(clickListener.activity, "当前状态无法拍摄，请先开启录音权限");
    }

    @Override
    public void onGranted(List<String> permissions, boolean doNotAskAgain) {
        PermissionToastManager.INSTANCE.dismissToast();
        // The routed camera activity class is passed to finishActivity before a new instance of
        // that class is started.
        ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCameraActivity));
        Intent intent = new Intent(clickListener.activity, Router.resolveClass(QfRouterClass.NewCameraActivity));
        // The scene comes from the selector and is sent under the extra key "scene".
        intent.putExtra("scene", clickListener.selector.scene);
        clickListener.activity.startActivity(intent);
        clickListener.activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
    }
}

/*
 * Receives the CAMERA permission result for a CameraClickListener and acts on the selector and
 * activity held in that listener. Both outcomes first hide the toast that the click showed.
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

public class CameraPermissionCallback implements PermissionCallback {
    private final CameraClickListener clickListener;


    public CameraPermissionCallback(CameraClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        PermissionToastManager.INSTANCE.dismissToast();
        // On denial, no screen is opened; the selector only shows a confirm dialog on the
        // listener's activity.
        clickListener.selector.showConfirmDialogInternal(clickListener.activity, "当前状态无法拍摄，请先开启相机权限");
    }

    @Override
    public void onGranted(List<String> permissions, boolean doNotAskAgain) {
        PermissionToastManager.INSTANCE.dismissToast();
        // With the flag set, a grant leads to a second step, the record dialog, which asks for the
        // audio permission.
        if (clickListener.withRecordDialog) {
            clickListener.selector.showRecordDialog(clickListener.activity);
        } else {
            // The routed camera activity class is passed to finishActivity before a new instance
            // of that class is started.
            ActivityStackUtils.finishActivity(Router.resolveClass(QfRouterClass.NewCameraActivity));
            Intent intent = new Intent(clickListener.activity, Router.resolveClass(QfRouterClass.NewCameraActivity));
            // The selector's scene is forwarded to the camera screen under the extra key "scene".
            intent.putExtra("scene", clickListener.selector.scene);
            clickListener.activity.startActivity(intent);
            clickListener.activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty);
        }
    }


}

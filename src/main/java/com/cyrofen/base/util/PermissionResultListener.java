/*
 * Receives the storage permission result requested by SavePermissionClickListener. When every
 * permission is granted, it resumes the held download through FileUtils.startDownload with the
 * values stored on that listener. A partial grant or a denial only hides the rationale toast and
 * shows a hint, so the call stays unenqueued and the callback is never told.
 */
package com.cyrofen.base.util;

import android.widget.Toast;

import app.permission.PermissionToastManager;
import permission.PermissionCallback;

import java.util.List;

public class PermissionResultListener implements PermissionCallback {
    /**
     * Holds the pending call, context and download arguments that are reused once permission
     * arrives.
     */
    public final SavePermissionClickListener clickListener;

    public PermissionResultListener(final SavePermissionClickListener clickListener) {
        this.clickListener=clickListener;
    }

    @Override
    public void onGranted(final List<String> permissions, final boolean all) {
        // 此界面可没有申请READ_EXTERNAL_STORAGE
        PermissionToastManager.INSTANCE.dismissToast();
        // 获取到权限，继续操作
        if (all) {
            // Runs only when all requested permissions were granted.
            FileUtils.startDownload(clickListener.call,clickListener.context,clickListener.type,clickListener.path,clickListener.callback,clickListener.args);

        } else {
            Toast.makeText(clickListener.context, "您需要同意权限才可以进行下一步哦", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDenied(final List<String> permissions, final boolean never) {
        // The toast is hidden in both outcomes so it does not outlive the system prompt.
        PermissionToastManager.INSTANCE.dismissToast();
        Toast.makeText(clickListener.context, "您需要同意权限才可以进行下一步哦", Toast.LENGTH_SHORT).show();
    }
}

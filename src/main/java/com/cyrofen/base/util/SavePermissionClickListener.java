/*
 * Click handler for the confirm button of the storage permission dialog built in
 * FileUtils.downloadFile. It holds every argument of the pending download, closes the dialog,
 * shows a rationale toast and asks for the media read permissions. PermissionResultListener reads
 * these public fields to start the download once everything is granted, so the fields must match
 * what startDownload expects.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.view.View;

import callback.FileDownloadCallback;
import app.permission.PermissionToastManager;
import permission.PermissionRequest2;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import retrofit2.Call;

public class SavePermissionClickListener implements android.view.View.OnClickListener {
    public final StoragePermissionDialog dialog;
    public final Context context;
    public final Call call;
    public final int type;
    public final String path;
    public final FileDownloadCallback callback;
    public final String[] args;

    public SavePermissionClickListener(final StoragePermissionDialog dialog, final Context context, final Call call, final int type, final String path, final FileDownloadCallback callback, final String[] args) {
        this.dialog=dialog;
        this.context=context;
        this.call=call;
        this.type=type;
        this.path=path;
        this.callback=callback;
        this.args=args;
    }

    @Override
    public void onClick(final View v) {
        // The dialog is closed first so the system permission prompt is not shown under it.
        dialog.dismiss();
        PermissionToastManager.INSTANCE.showStorageToast("保存图片/视频到本地相册");
        // Asks for image, video and user-selected media access. The result goes to
        // PermissionResultListener, which gets this object to resume the download.
        new PermissionRequest2(context)
                .permission(android.Manifest.permission.READ_MEDIA_IMAGES,android.Manifest.permission.READ_MEDIA_VIDEO,android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                .request(new PermissionResultListener(this));
    }
}

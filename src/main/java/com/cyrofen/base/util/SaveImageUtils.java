/*
 * Saves images into the shared image collection through MediaStore and downloads batches of
 * pictures. saveImageFromSource picks a route by the source string: remote URLs are downloaded
 * first, local storage paths are copied by saveUriToGallery, and data URIs are decoded and written
 * in place. checkPermissionAndSave and saveMultiplePics gate this work on WRITE_EXTERNAL_STORAGE
 * and show a StoragePermissionDialog when it is missing. Results go back through
 * SaveImageListenerCallBack for single saves and through DownLoadMultiplePicListener for batches.
 */
package com.cyrofen.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.miterix.utilslibrary.ActivityStackUtils;

import app.permission.PermissionToastManager;
import permission.PermissionRequest2;
import permission.PermissionCallback;
import codec.UrlEncoder;
import app.util.DirectoryHelper;
import app.util.DirectoryUtils;
import app.imagetype.MimeTypeResolver;
import media.MediaPathUtils;
import media.MediaUriUtils;
import path.PathConstants;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SaveImageUtils {

    /**
     * Goes straight to saveImageFromSource with no permission handling.
     */
    public static void saveImage(Activity activity, String url, SaveImageListenerCallBack callBack) {
        saveImageFromSource(activity, url, callBack);
    }

    /**
     * Wrapper over downloadAndAddPic for callers that manage their own list and count.
     */
    public static void downloadPicToList(int size, String url, FileEntity fileEntity, List<FileEntity> list, DownLoadMultiplePicListener view) {
        downloadAndAddPic(size, url, fileEntity, list, view);
    }

    /**
     * Checks url prefixes in order. Anything starting with "http", including "https", is
     * downloaded and the local result copied by saveUriToGallery. Paths under "/storage/" or
     * "/data" are copied directly, other strings containing "base64" are decoded inline, and
     * anything else fails with an error.
     */
    public static void saveImageFromSource(Activity activity, String url, SaveImageListenerCallBack callBack) {
        if (url.startsWith("http")) {
            FileUtils.downloadImage(url, new FileUtils.ImageDownLoadListener() {
                @Override
                public void onSuccess(String path) {
                    saveUriToGallery(activity, path, callBack);
                }

                @Override
                public void onfali() {
                    callBack.onError("图片下载失败");
                }
            });
        } else if (url.startsWith("/storage/")||url.startsWith("/data")) {
            saveUriToGallery(activity, url, callBack);
        } else if (url.contains("base64")) {
            try {
                // decode only the payload after the data URI prefix
                byte[] imageBytes = UrlEncoder.decode(url.substring(url.indexOf("base64,") + 7, url.length()));
                ByteArrayInputStream inputStream = new ByteArrayInputStream(imageBytes);
                ContentValues values = new ContentValues();
                String mime = "image/jpeg";
                String fileName = System.currentTimeMillis() + ".png";
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());

                // From Q on, the row is placed by RELATIVE_PATH. Below Q, the absolute DATA path
                // is set and the file, with any missing parent directories, is created on disk
                // before the insert; an IOException from createNewFile does not stop the save.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, PathConstants.getRelativePath());
                } else {
                    values.put(MediaStore.MediaColumns.DATA, PathConstants.getSaveDirectory() + fileName);
                    File file = new File(PathConstants.getSaveDirectory() + fileName);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                    }
                }
                // A null URI from the insert means no row was created and is reported through
                // onError instead of throwing.
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    OutputStream outputStream = activity.getContentResolver().openOutputStream(uri);
                    boolean success = DirectoryUtils.copyStream(outputStream, inputStream);
                    if (success) {
                        // Only below Q, where the bytes went to the absolute DATA path, is that
                        // path passed to scanMediaFile.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            DirectoryHelper.scanMediaFile(activity, PathConstants.getSaveDirectory() + fileName);
                        }
                        // The path reported is resolved back from the new content URI by
                        // MediaPathUtils, not built from the save directory.
                        callBack.onSuccess(MediaPathUtils.getPath(activity, uri));
                    } else {
                        callBack.onError("文件创建失败");
                    }
                } else {
                    callBack.onError("保存失败uri为null");
                }
            } catch (Exception e) {
                callBack.onError(e.getMessage());
            }
        } else {
            callBack.onError("文件路径不支持");
        }

    }

    /**
     * Copies the image at path into a new MediaStore image row, choosing name and MIME by
     * substring of the resolved type. A type containing "gif" gives "<millis>.gif" with image/gif,
     * "jpeg" gives ".jpg" with image/jpeg, and "png" gives ".png" with image/png. Any other type,
     * such as "image/webp", falls back to a ".png" name with the default image/png.
     */
    public static void saveUriToGallery(Context context, String path, SaveImageListenerCallBack callBack) {
        String saveName;
        String displayName;
        String mimeType = "image/png";
        try {
            Uri sourceUri = MediaUriUtils.getMediaUri(context, path);
            String suffix = MimeTypeResolver.INSTANCE.getMimeType(sourceUri);
            if (suffix.contains("gif")) {
                mimeType = "image/gif";
                saveName = System.currentTimeMillis()+".gif";
                displayName = saveName;
            } else if (suffix.contains("jpeg")) {
                mimeType = "image/jpeg";
                saveName = System.currentTimeMillis()+".jpg";
                displayName = saveName;
            } else if (suffix.contains("png")) {
                mimeType = "image/png";
                saveName = System.currentTimeMillis()+".png";
                displayName = saveName;
            } else {
                saveName = System.currentTimeMillis()+".png";
                displayName = saveName;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
            // Same version split as for data URIs: RELATIVE_PATH from Q on, otherwise the absolute
            // DATA path with the file created first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, PathConstants.getRelativePath());
            } else {
                values.put(MediaStore.MediaColumns.DATA, PathConstants.getSaveDirectory() + saveName);
                File file = new File(PathConstants.getSaveDirectory() + saveName);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                }
            }
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                InputStream inputStream = context.getContentResolver().openInputStream(MediaUriUtils.getMediaUri(context, path));
                // The boolean from copyStream decides between onSuccess and onError.
                boolean success = DirectoryUtils.copyStream(outputStream, inputStream);
                if (success) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        DirectoryHelper.scanMediaFile(context, PathConstants.getSaveDirectory() + saveName);
                    }
                    callBack.onSuccess(MediaPathUtils.getPath(context, uri));
                } else {
                    callBack.onError("文件创建失败");
                }
            } else {
                callBack.onError("文件创建失败");
            }
        } catch (Exception e) {
            callBack.onError(e.getMessage());
        }


    }

    /**
     * Saves path for the current top activity. From R on, no storage permission is checked. Below
     * R, a granted WRITE_EXTERNAL_STORAGE saves at once; otherwise the dialog's confirm button
     * runs SaveImageClickListener, which requests the permission and continues through
     * SaveImagePermissionListener.
     */
    public static void checkPermissionAndSave(String path, SaveImageListenerCallBack callBack) {
        Activity activity = ActivityStackUtils.getTopActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            saveImageFromSource(activity, path, callBack);
        } else {
            if (PermissionRequest2.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveImageFromSource(activity, path, callBack);
            } else {
                StoragePermissionDialog dialog = new StoragePermissionDialog(activity, "保存图片/视频到本地相册");
                dialog.show();
                // Cancelling only closes the dialog; callBack gets neither onSuccess nor onError
                // on this route.
                dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.confirmButton.setOnClickListener(new SaveImageClickListener(dialog, activity, path, callBack));
            }
        }
    }

    /**
     * Downloads every entry of paths and reports the batch to listener. WRITE_EXTERNAL_STORAGE is
     * checked on every Android version here. If it is already granted, a request is still issued
     * and its callback starts the downloads; otherwise the dialog comes first and its confirm
     * button issues the request.
     */
    public static void saveMultiplePics(List<String> paths, DownLoadMultiplePicListener listener) {
        Activity activity = ActivityStackUtils.getTopActivity();
        if (PermissionRequest2.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new PermissionRequest2(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionCallback() {
                @Override
                public void onDenied(List<String> list, boolean neverAsk) {
                    // After a "never ask again" denial, PermissionSettingUtils.openSettings is
                    // called instead of showing the toast.
                    if (neverAsk) {
                        PermissionSettingUtils.openSettings(activity, 1);
                    } else {
                        Toast.makeText(activity, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onGranted(List<String> list, boolean allGranted) {
                    if (allGranted) {
                        // One list is shared by the whole batch, and paths.size() is the count
                        // that completes it. An empty paths list starts no downloads, so the
                        // listener is never called.
                        final ArrayList<FileEntity> fileEntities = new ArrayList<>();
                        for (String p : paths) {
                            FileEntity fileEntity = new FileEntity();
                            downloadAndAddPic(paths.size(), p, fileEntity, fileEntities, listener);
                        }
                    } else {
                        Toast.makeText(activity, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            StoragePermissionDialog dialog = new StoragePermissionDialog(activity, "保存图片/视频到本地相册");
            dialog.show();
            dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });
            dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // This toast is dismissed at the start of both permission callbacks below.
                    PermissionToastManager.INSTANCE.showStorageToast("保存图片/视频到本地相册");
                    new PermissionRequest2(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean neverAsk) {
                            PermissionToastManager.INSTANCE.dismissToast();
                            if (neverAsk) {
                                PermissionSettingUtils.openSettings(activity, 1);
                            } else {
                                Toast.makeText(activity, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onGranted(List<String> list, boolean allGranted) {
                            PermissionToastManager.INSTANCE.dismissToast();
                            if (allGranted) {
                                final ArrayList<FileEntity> fileEntities = new ArrayList<>();
                                for (String p : paths) {
                                    FileEntity fileEntity = new FileEntity();
                                    downloadAndAddPic(paths.size(), p, fileEntity, fileEntities, listener);
                                }
                            } else {
                                Toast.makeText(activity, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }
            });
        }

    }


    /**
     * Adds fileEntity to the shared list when its download succeeds, counting completions rather
     * than tracking each path. With size 3, the third successful callback brings the list to 3 and
     * fires allPicSaveSuccess; entries are in callback order, which need not match paths. Each
     * failure calls hasPicSaveFail, and after any failure the list cannot reach size, so
     * allPicSaveSuccess does not fire for that batch.
     */
    public static void downloadAndAddPic(int size, String p, FileEntity fileEntity, List<FileEntity> fileEntities, DownLoadMultiplePicListener view) {
        FileUtils.downloadImage(p, new FileUtils.ImageDownLoadListener() {
            @Override
            public void onSuccess(String path) {
                fileEntity.setPath(path);
                fileEntity.setType(0);
                fileEntities.add(fileEntity);
                // report once every requested picture has been downloaded
                if (size == fileEntities.size()) {
                    view.allPicSaveSuccess(fileEntities);
                }
            }

            @Override
            public void onfali() {
                view.hasPicSaveFail();
            }
        });
    }


    /**
     * allPicSaveSuccess gets the filled list when the batch completes; hasPicSaveFail runs on each
     * failed download, so it can fire several times per batch.
     */
    public interface DownLoadMultiplePicListener {
        void allPicSaveSuccess(List<FileEntity> fileEntities);
        void hasPicSaveFail();
    }

    /**
     * onSuccess receives the path resolved from the new MediaStore row; onError receives a
     * message, which for caught exceptions is the exception's own message.
     */
    public interface SaveImageListenerCallBack {
        void onSuccess(String filePath);

        void onError(String error);
    }
}

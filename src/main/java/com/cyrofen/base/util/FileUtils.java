/*
 * File helpers: downloads through Retrofit or a shared downloader, writing response bodies to
 * disk, clearing cache folders, building cache paths, and reading files or content URIs. A
 * permission-checked download runs from downloadFile, through the storage dialog and
 * SavePermissionClickListener when needed, into startDownload. That method enqueues the call, and
 * writeBodyToFile then copies the stream on ThreadUtils.executor and posts the result to the main
 * thread. The type argument chooses where the bytes land, and every failure reaches the callback
 * with code 888.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;
import callback.FileDownloadCallback;
import app.config2.AppConstants;
import app.download.FileDownloader;
import logging.Logger;
import path.PathConstants;
import security.SignUtils;
import app.util.DirectoryUtils;
import com.quadalio.qfim.http.download.DownloadListener;
import com.cyrofen.base.apiservice.ToolService;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.miterix.utilslibrary.ThreadUtils;
import network.ApiClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileUtils {

    /**
     * 下载文件
     *
     * @param type     0 只下载文件的api
     *                 1 下载图片的api
     *                 2 下载apk的api
     * @param path     当type为0>>文件需要保存的完整路径，包括文件名+后缀
     * @param args     当type为2>>args[0] 版本名  args[1] 版本号
     * @param callback 回调
     */
    public static void downloadFile(Call call, Context context, int type, String path, FileDownloadCallback callback, String[] args) {
        // Thin entry point. The caller supplies an already built call, and no permission check is
        // made here.
        startDownload(call, context, type, path, callback, args);
    }

    /**
     * 将ResponseBody写入文件
     *
     * @param body     数据流
     * @param type     0 只下载文件的api
     *                 1 下载图片的api
     *                 2 下载apk的api
     * @param file     保存文件目录，当type为0>>文件需要保存的完整路径，包括文件名+后缀
     * @param callback 回调
     * @param args     当type为2>>args[0] 版本名  args[1] 版本号
     */
    public static void saveResponseBody(ResponseBody body, int type, String file, FileDownloadCallback callback, String[] args) {
        // Writes a body the caller already holds, with the same type rules as writeBodyToFile.
        writeBodyToFile(body, type, file, callback, args);
    }

    public static void clearVideoCache(Context context) {
        // Empties the video-cache folder under the external cache dir that getVideoCacheDir names.
        DirectoryUtils.deleteContents(getVideoCacheDir(context));
    }

    /**
     * 删除文件夹下的文件，不删除文件夹
     */
    public static void deleteDirectoryFiles(String path) {
        // Deletes only direct children. A non-empty subdirectory is left because File.delete fails
        // on it, and an exception, such as list() returning null for a non-directory, is
        // swallowed.
        try {
            File dir = new File(path);
            if (dir.exists()) {
                String[] tempList = dir.list();
                for (int i = 0; i < tempList.length; i++) {
                    File temp = new File(path + File.separator + tempList[i]);
                    if (temp.exists()) {
                        temp.delete();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Behaves exactly like deleteDirectoryFiles.
     */
    public static void deleteDirectoryContents(String path) {
        try {
            File dir = new File(path);
            if (dir.exists()) {
                String[] tempList = dir.list();
                for (int i = 0; i < tempList.length; i++) {
                    File temp = new File(path + File.separator + tempList[i]);
                    if (temp.exists()) {
                        temp.delete();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public interface ImageDownLoadListener {
        void onSuccess(String filePath);

        void onfali();
    }

    /**
     * Stores the image at a path derived from its url, so the same url always maps to the same
     * cache file, and sends the configured image referer.
     */
    public static void downloadImage(String url, ImageDownLoadListener listener) {
        String path = getImageCachePath(url);
        String referer = BaseSettingUtils.getInstance().getImgReferer();

        // Start and progress events are ignored. Only the final success or failure reaches the
        // listener.
        FileDownloader.INSTANCE.downloadWithReferer(url, path, referer, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int readLength) {
            }

            @Override
            public void onSuccess(@NonNull String filePath) {
                listener.onSuccess(filePath);
            }

            @Override
            public void onFailure(@NonNull String error) {
                listener.onfali();
            }
        });
    }

    /**
     * 带权限的下载
     */
    public static Call<ResponseBody> downloadFile(final Context context, boolean needPermission, String url, final int type, final String path, final FileDownloadCallback<String> callback, final String... args) {
        // The call is built before the permission check so it can be returned to the caller, who
        // may cancel it, even when it is enqueued later.
        final Call<ResponseBody> call = ApiClient.getInstance().create(ToolService.class).download(url);
        if (needPermission) {
            // Without permission the download waits for the dialog. If the user cancels there, the
            // call is never enqueued.
            if (PermissionSettingUtils.hasStoragePermission(context)) {
                startDownload(call, context, type, path, callback, args);
            } else {
                final StoragePermissionDialog dialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                dialog.show();
                dialog.cancelButton.setOnClickListener(v -> dialog.dismiss());
                dialog.confirmButton.setOnClickListener(new SavePermissionClickListener(dialog, context, call, type, path, callback, args));
            }
        } else {
            startDownload(call, context, type, path, callback, args);
        }

        return call;
    }

    public static String getImageCachePath(String url) {
        String path;
        // Any url containing .gif or .GIF anywhere gets a .gif name, and everything else .png,
        // e.g. a .jpg url is cached as its md5 plus ".png".
        if (url.contains(".gif") || url.contains(".GIF")) {
            path = PathConstants.IMAGE_CACHE_DIR + SignUtils.md5(url) + ".gif";

        } else {
            path = PathConstants.IMAGE_CACHE_DIR + SignUtils.md5(url) + ".png";
        }

        return path;
    }

    public static String getFilePathFromUri(Context context, Uri uri) throws URISyntaxException {
        String filePath = null;
        // Content URIs are resolved through the "_data" column of the content resolver.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {"_data"};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                // A null cursor, a missing column or any other exception is swallowed and leaves
                // filePath null.
                int column_index = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(column_index);
                }
            } catch (Exception e) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // File URIs map straight to their path. Any other scheme returns null.
            filePath = uri.getPath();
        }
        return filePath;
    }

    public static File getVideoCacheDir(Context context) {
        return new File(context.getExternalCacheDir(), "video-cache");
    }

    public static String getVideoCoverPath(String filepath) {
        // replace changes every "mp4" in the name, e.g. "mp4clip.mp4" becomes "jpgclip.jpg".
        String coverpath = AppConstants.videoCoverCacheDir + new File(filepath).getName().replace("mp4", "jpg");
        Logger.debug("coverpath===>" + coverpath);
        // Only the cover directory is created here. The returned path is for the caller to write
        // to.
        DirectoryUtils.createDirsIfMounted(AppConstants.videoCoverCacheDir);
        return coverpath;
    }

    /**
     * @param path 读取文件为String
     */
    public static String readFileToString(String path) {
        // Returns null for an empty path or a missing file, but an empty string for an empty or
        // unreadable file.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try {
            FileInputStream fis = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String line = null;
            try {
                // readLine drops line breaks, so lines are joined directly, e.g. "a\nb" yields
                // "ab".
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e1) {
            } finally {
                fis.close();
                br.close();
            }
        } catch (java.lang.OutOfMemoryError | Exception e) {
        }
        return sb.toString().trim();
    }

    public static void startDownload(Call call, Context context, final int type, final String path, final FileDownloadCallback<String> callback, final String... args) {
        // Type 2 is the app update download, so a toast announces it.
        if (type == 2) {
            Toast.makeText(context, "开始下载更新~", Toast.LENGTH_LONG).show();
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                // Only HTTP 200 with a body counts as success. Any other code, even another 2xx,
                // reports failure.
                if (response.raw().code() == 200 && response.body() != null) {
                    writeBodyToFile(response.body(), type, path, callback, args);
                } else {
                    if (callback != null) {
                        callback.onFailure(null, new Exception("download_fail"), 888);
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                if (callback != null) {
                    callback.onFailure(null, new Exception(t.getMessage()), 888);
                }
            }
        });
    }

    public static void writeBodyToFile(ResponseBody body, int type, String path, final FileDownloadCallback<String> callback, String... args) {
        // Copying runs on the shared executor so the stream is not read on the main thread.
        ThreadUtils.executor.execute(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                byte[] buf = new byte[2048];
                int len;
                // Built here so that success and failure callbacks are posted back to the main
                // thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                try {
                    is = body.byteStream();
                    File firstFile = new File(path);
                    File parentDir = firstFile.getParentFile();
                    File diskCacheFile;
                    // Type 0 treats path as the full target file and creates only its parent
                    // folders.
                    if (type == 0) {
                        if (parentDir != null && !parentDir.exists()) {
                            parentDir.mkdirs();
                        }
                        diskCacheFile = new File(path);
                    } else if (type == 1) {
                        // Types 1, 2 and 3 treat path as a folder and create it if it is missing.
                        if (!firstFile.exists()) {
                            firstFile.mkdirs();
                        }
                        // The millisecond timestamp keeps repeated image saves from overwriting
                        // each other.
                        diskCacheFile = new File(firstFile, System.currentTimeMillis() + "_download.jpg");
                    } else if (type == 2 || type == 3) {
                        if (!firstFile.exists()) {
                            firstFile.mkdirs();
                        }
                        // The apk name needs exactly two args, version name then version number,
                        // e.g. {"2.1", "21"} gives "2.1_21.apk.1".
                        if (args != null && args.length == 2) {
                            diskCacheFile = new File(firstFile, args[0] + "_" + args[1] + ".apk.1");
                        } else {
                            // Without valid args, or for an unknown type, the target is an empty
                            // path. Opening it fails, and the caller gets the failure callback.
                            diskCacheFile = new File("");
                        }
                    } else {
                        diskCacheFile = new File("");
                    }

                    fos = new FileOutputStream(diskCacheFile);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    final File resultFile = diskCacheFile;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(resultFile.getAbsolutePath());
                            }
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(null, e, 888);
                            }
                        }
                    });
                } finally {
                    // Close failures post onFailure as well, so a callback may receive it after an
                    // earlier onSuccess.
                    try {
                        if (is != null) is.close();
                    } catch (final IOException e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onFailure(null, e, 888);
                                }
                            }
                        });
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (final IOException e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onFailure(null, e, 888);
                                }
                            }
                        });
                    }
                }
            }
        });
    }
}

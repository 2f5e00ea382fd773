/*
 * Maps a remote image URL to a local file for sharing. It checks an in-memory URL-to-path cache
 * first, then a file in the external cache directory named from the URL's hash. Otherwise it
 * downloads the image on the calling thread, downscales it and re-encodes it in place. It returns
 * null on an empty URL, a null context, a failed or empty download, or any exception.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import app.download.FileDownloader;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;

import java.io.File;
import java.io.FileOutputStream;

import logging.Logger;

/**
 * 分享图片缓存
 */
public class ShareImageCache {

    /**
     * No sizeOf is overridden, so the limit is 50 URL entries.
     */
    public static final LruCache<String, String> pathCache = new LruCache<>(50);

    /**
     * 获取分享图片本地路径
     */
    @Nullable
    public static String getShareImagePath(Context context, String url) {
        if (TextUtils.isEmpty(url) || context == null) {
            return null;
        }
        try {
            String cachedPath = pathCache.get(url);
            // A cached path counts only while its file still exists; otherwise the lookup falls
            // through to the disk check.
            if (cachedPath != null && new File(cachedPath).exists()) {
                return cachedPath;
            }

            File cacheDir = new File(context.getExternalCacheDir(), "share-cache");
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }
            // Different URLs with equal hash codes share one file. Math.abs of Integer.MIN_VALUE
            // stays negative, so that hash gives a name with a minus sign. The extension is always
            // .png whatever the content.
            String fileName = "share_" + Math.abs(url.hashCode());
            String destPath = cacheDir.getPath() + "/" + fileName + ".png";

            File destFile = new File(destPath);
            // A zero-length file is treated as missing and triggers a new download.
            if (destFile.exists() && destFile.length() > 0) {
                pathCache.put(url, destPath);
                return destPath;
            }

            String referer = BaseSettingUtils.getInstance().getImgReferer();
            Logger.log("执行了分享图片下载");
            String resultPath = FileDownloader.INSTANCE.downloadSync(url, destPath, referer);
            if (resultPath != null && new File(resultPath).length() > 0) {
                // 压缩图片，尺寸限制在 1920 以内
                try {
                    // The downloaded file is decoded with sampling and overwritten at quality 80,
                    // so a JPEG source stays JPEG data under the .png name. Failures here are
                    // ignored, and the downloaded file is still returned.
                    Bitmap bitmap = decodeSampledBitmap(resultPath, 1920, 1920);
                    if (bitmap != null) {
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        try {
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(resultPath, opts);
                            // A bounds-only decode reads the MIME type; PNG input keeps PNG, and
                            // anything else becomes JPEG.
                            if (opts.outMimeType != null && opts.outMimeType.toLowerCase().contains("png")) {
                                format = Bitmap.CompressFormat.PNG;
                            }
                        } catch (Exception ignored) {
                        }
                        saveBitmap(bitmap, new File(resultPath), 80, format, true);
                    }
                } catch (Exception ignored) {
                }
                pathCache.put(url, resultPath);
                return resultPath;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike ImageCompressor, this uses OR, so it keeps doubling while either
     * half-side is still at or above the request: 4000x3000 with a 1920 request gives 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int hw = height / 2;
            int ww = width / 2;
            // The loop stops only when both halved sides fall below the request, so the decoded
            // sides end below twice the request but can still exceed it.
            while (hw / inSampleSize >= reqHeight || ww / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Returns false for a null or recycled bitmap, a null file or any exception. compress's own
     * result is not checked, so a write that throws nothing returns true.
     */
    public static boolean saveBitmap(Bitmap bitmap, File destFile, int quality,
                                      Bitmap.CompressFormat format, boolean recycle) {
        if (bitmap == null || bitmap.isRecycled() || destFile == null) {
            return false;
        }
        File parentFile = destFile.getParentFile();
        try {
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!destFile.exists()) {
                destFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(destFile);
            bitmap.compress(format, quality, fos);
            fos.flush();
            fos.close();
            // The bitmap is recycled only after a successful write and only when asked; on failure
            // the caller still owns it.
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

/*
 * Bitmap helpers for EXIF-aware rotation and scaling, sampled decoding through a content resolver,
 * type detection for a Uri, saving as JPEG, and drawing a View into a bitmap. rotateAndScale is
 * the shrink step BitmapCompressor.compressToFile runs after its sampled decode. rotateBitmap and
 * scaleBitmap recycle their input when they return a new bitmap, and saveBitmapToFile does so when
 * asked. Callers must keep only the returned object.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import media.MediaUriUtils;
import filecheck.FileCheckUtils;

/**
 * <p>类描述 图片创建相关工具类</>
 */
public class BitmapUtils {
    /**
     * 获得缩放并旋转后的图片
     * @param filePath 原始图片文件路径
     * @param bitmap 原始位图
     * @param width 目标宽度
     * @param height 目标高度
     * @return 缩放旋转后的位图
     */
    public static Bitmap rotateAndScale(String filePath, Bitmap bitmap, float width, float height) {
        // If the EXIF read throws, the orientation stays normal and no
        // rotation is applied.
        if (bitmap == null)
            return null;
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        Matrix matrix = new Matrix();
        try {
            ExifInterface exif = new ExifInterface(filePath);
            orientation = exif.getAttributeInt("Orientation",
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
            }
        } catch (IOException e) {
        }
        // w and h are the upright size, because postScale is added after the rotation and so acts
        // in rotated coordinates. Each axis scales on its own, and only when both sides exceed the
        // box. Example: a 2000x1500 decode tagged ROTATE_90 gives 1500 by 2000; against 1440 by
        // 1920 both factors are 0.96, giving 1440x1920.
        int w, h;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90
                || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            // 旋转90或者270的时候要宽高置换
            w = bitmap.getHeight();
            h = bitmap.getWidth();
        } else {
            w = bitmap.getWidth();
            h = bitmap.getHeight();
        }
        if (w > width && h > height) {
            matrix.postScale(width / w, height / h);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }
    /**
     * 获得文件的Bitmap
     */
    public static Bitmap decodeBitmapFile(String filePath) {
        // Returns null when FileCheckUtils finds no file or when decoding fails.
        if (FileCheckUtils.exists(filePath)) {
            return BitmapFactory.decodeFile(filePath);
        }
        return null;
    }
    /**
     * 获得ScaledBitmap
     */
    public static Bitmap decodeSampledBitmap(Context context, String imagePath, int reqWidth, int reqHeight) {
        // The sample is the long side over its matching request: reqWidth for landscape, otherwise
        // reqHeight, truncated. Example: 4000x3000 with reqWidth 1000 gives 4. An image smaller
        // than the request gives 0, which BitmapFactory treats as 1. The descriptor is closed in
        // finally, and any exception gives null.
        try {
            File file = new File(imagePath);
            if (file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                Uri photoUri = MediaUriUtils.getMediaUri(context, imagePath);
                ParcelFileDescriptor parcelFileDescriptor =
                        context.getContentResolver().openFileDescriptor(photoUri, "r");
                try {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                float width = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
                float height = options.outWidth > options.outHeight ? reqWidth : reqHeight;
                int size = (int) (width / height);
                options.inJustDecodeBounds = false;
                options.inSampleSize = size;
                return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                } finally {
                    parcelFileDescriptor.close();
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
    /**
     * 获取图片类型 JPEG, PNG
     */
    public static int getImageType(Context context, Uri uri) {
        // Returns a BitmapCompressor.ImageType code from a bounds decode, or 0 when the resolver
        // can't open the uri. The descriptor is closed first, since only outMimeType is needed.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            final ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            final FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            try {
                parcelFileDescriptor.close();
            } catch (IOException e) {
            }
            if (options.outMimeType != null && options.outMimeType.contains("gif")) {
                return BitmapCompressor.ImageType.GIF;
            } else if (options.outMimeType != null && options.outMimeType.contains("png")) {
                return BitmapCompressor.ImageType.PNG;
            } else {
                return BitmapCompressor.ImageType.JPEG;
            }
        } catch (FileNotFoundException e) {
            return 0;
        }
    }
    /**
     * 旋转bitmap
     */
    public static Bitmap rotateBitmap(Bitmap tmpBitmap, float rotation) {
        // Recycles the input whenever createBitmap returns a new object; when the same bitmap
        // comes back, it is kept.
        Matrix m = new Matrix();
        m.postRotate(rotation);
        int w = tmpBitmap.getWidth();
        int h = tmpBitmap.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(tmpBitmap, 0, 0, w, h, m, true);
        if (newBitmap == null) {
            newBitmap = tmpBitmap;
        }
        if (tmpBitmap != newBitmap) {
            tmpBitmap.recycle();
        }
        return newBitmap;
    }
    /**
     * 保存位图到文件
     */
    public static Boolean saveBitmapAsJpeg(Bitmap bitmap, String filePath, String fileName) {
        // Saves as JPEG at quality 80 into filePath/fileName and creates the folder. Returns false
        // for a null bitmap or any exception; the bitmap is not recycled.
        if (bitmap == null) {
            return false;
        }
        File fileDir = new File(filePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(fileDir, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }
    public static Bitmap scaleBitmap(Bitmap src, float factor) {
        // Example: factor 0.5 turns 800x600 into 400x300. src is recycled unless the result equals
        // it.
        if (src == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.preScale(factor, factor);
        Bitmap scaleBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        if (scaleBitmap.equals(src)) {
            return scaleBitmap;
        } else {
            src.recycle();
            return scaleBitmap;
        }
    }
    /**
     * Lays the view out at exactly width x height and draws it into a new bitmap of that size.
     */
    public static Bitmap createViewBitmap(View view, int width, int height) {
        // EXACTLY specs force this size whatever the layout params ask for. layout must run before
        // draw so children are placed.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }
        // The cache is copied with createBitmap so the result doesn't depend on the cache once it
        // is turned off.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
    public static String saveBitmapToFile(Bitmap bitmap, File file, int quality, boolean isRecycle) {
        // Returns the absolute path, or "" for a null or recycled bitmap, a null file or an
        // IOException. It always encodes JPEG whatever the extension. With isRecycle true, it
        // recycles only after a successful write.
        if (bitmap == null || bitmap.isRecycled() || file == null) {
            return "";
        }
        String path = "";
        File dir = file.getParentFile();
        try {
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            fos.close();
            if (isRecycle) {
                try {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                }
            }
            path = file.getAbsolutePath();
        } catch (IOException e) {
            path = "";
        }
        return path;
    }
}

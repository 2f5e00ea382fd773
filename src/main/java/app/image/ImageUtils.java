/*
 * Bitmap helpers that turn an image file into a smaller, upright copy on disk. The main path is
 * saveCompressedImage: decodeSampledBitmap decodes with a sample size taken from the target size
 * and the heap, correctOrientation rotates by the Exif tag and scales down, and writeBitmapToFile
 * encodes PNG or JPEG and recycles the bitmap. compressImage is a separate one-call path that
 * sizes by aspect ratio, rotates through scaleBitmap and writes at quality 80. Format checks use
 * bounds-only decodes that read the MIME type without allocating pixels.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    public static class MimeType {
        public static final int TYPE_GIF = 1;
        public static final int TYPE_JPEG = 2;
        public static final int TYPE_PNG = 3;
    }

    // ================= 分割线 1: 图像采样与缩放策略 =================

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;

        // The sample size is the larger rounded ratio of actual to requested size. For example,
        // 4000x3000 into 1000x1000 gives max(3, 4) = 4, and an image already within both limits
        // keeps 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = Math.round((float) height / (float) reqHeight);
            int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.max(halfHeight, halfWidth);
        }

        return inSampleSize;
    }

    public static Bitmap scaleBitmap(Bitmap src, int dstWidth, int dstHeight, int degree) {
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        Matrix matrix = new Matrix();
        // Scaling is applied before rotation, so dstWidth and dstHeight describe the unrotated
        // image; with degree 90 or 270 the returned bitmap has them swapped.
        matrix.postScale(dstWidth * 1.0f / width, dstHeight * 1.0f / height);
        matrix.postRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
    }

    /**
     * Unlike scaleBitmap, this rotates first and computes the resize on the rotated bitmap, so the
     * targets describe the upright result.
     */
    public static Bitmap loadRotatedBitmap(String pathName, int targetWidth, int targetHeight) {
        int degree = getExifRotation(pathName);
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        // A failed decode returns null, and then null is returned.
        Bitmap unRotatedBitmap = BitmapFactory.decodeFile(pathName);
        if (unRotatedBitmap == null) {
            return null;
        }
        Log2.logInfo("未旋转图片的宽 " + unRotatedBitmap.getWidth());
        Log2.logInfo("未旋转的图片的高 " + unRotatedBitmap.getHeight());
        Bitmap rotatedBitmap = Bitmap.createBitmap(unRotatedBitmap, 0, 0,
                unRotatedBitmap.getWidth(), unRotatedBitmap.getHeight(), matrix, true);

        Log2.logInfo("未旋转图片的宽 " + rotatedBitmap.getWidth());
        Log2.logInfo("未旋转的图片的高 " + rotatedBitmap.getHeight());

        int unRotatedWidth = rotatedBitmap.getWidth();
        int unRotatedHeight = rotatedBitmap.getHeight();

        Matrix resizeMatrix = new Matrix();
        // Each axis scales independently, so the result is exactly targetWidth x targetHeight and
        // the aspect ratio changes if the targets do not match it.
        resizeMatrix.postScale(targetWidth * 1.0f / unRotatedWidth, targetHeight * 1.0f / unRotatedHeight);

        Bitmap resizeBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0,
                unRotatedWidth, unRotatedHeight, resizeMatrix, true);

        Log2.logInfo("resizeBitmap图片的宽 " + resizeBitmap.getWidth());
        Log2.logInfo("resizeBitmap图片的高 " + resizeBitmap.getHeight());
        return resizeBitmap;
    }

    // ================= 分割线 2: 文件保存与读取封装 =================

    public static String saveCompressedImage(String sourcePath, String destDir,
                                             float targetWidth, float targetHeight, int quality) {

        Bitmap decodedBitmap = decodeSampledBitmap(sourcePath, targetWidth, targetHeight);
        File dirFile = new File(destDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        int type = getImageType(sourcePath);
        if (type == MimeType.TYPE_GIF) {
            return sourcePath;
        }

        String suffix = (type == MimeType.TYPE_PNG) ? ".png" : ".jpg";
        // The name is the current time in milliseconds plus a suffix from the sniffed type, and
        // destDir is concatenated without a separator, so it must end with one.
        String outputName = System.currentTimeMillis() + suffix;
        String outputPath = destDir + outputName;

        File targetFile = new File(outputPath);

        // correctOrientation passes a null decode through as null, writeBitmapToFile then reports
        // false, and the source path is returned.
        boolean isSuccess = writeBitmapToFile(
                correctOrientation(sourcePath, decodedBitmap, targetWidth, targetHeight),
                targetFile,
                type,
                quality
        );

        if (isSuccess) {
            return outputPath;
        }
        return sourcePath;
    }

    public static boolean writeBitmapToFile(Bitmap bitmap, File targetFile, int type, int quality) {
        if (bitmap == null) {
            return false;
        }

        // The image is encoded to memory before the file is opened; for PNG the quality value has
        // no effect because the format is lossless.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (type == MimeType.TYPE_PNG) {
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        try {
            FileOutputStream fos = new FileOutputStream(targetFile);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            return false;
        } finally {
            // The bitmap is recycled whether or not the write succeeds, so the caller must not use
            // it afterwards.
            bitmap.recycle();
            try {
                baos.close();
            } catch (IOException e) {
                // Ignore
            }
        }
        return true;
    }

    public static void createNoMediaFile(String dirPath) {
        // An existing marker is left alone and creation errors are swallowed; dirPath needs a
        // trailing separator for the file to land inside the directory.
        File noMedia = new File(dirPath + ".nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                // Ignore
            }
        }
    }

    // ================= 分割线 3: EXIF 读取与方向矫正 =================

    public static Bitmap correctOrientation(String path, Bitmap original,
                                            float targetWidth, float targetHeight) {
        if (original == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            ExifInterface exif = new ExifInterface(path);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Flip and transpose orientations fall to default, so only the three pure rotations
            // are corrected.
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
                default:
                    break;
            }
        } catch (IOException e) {
            // Ignore
        }

        int realWidth = original.getWidth();
        int realHeight = original.getHeight();

        // For 90 and 270 degrees, width and height are swapped so the comparison with the targets
        // uses upright dimensions.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
                orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            realWidth = original.getHeight();
            realHeight = original.getWidth();
        }

        // Scaling happens only when both upright sides exceed their targets. It is appended after
        // the rotation, so x and y refer to the rotated frame. Example: a 2000x1500 decode against
        // 1920x1440 scales by 0.96 on both axes to 1920x1440, while 2000x1200 is left unscaled.
        if (realWidth > targetWidth && realHeight > targetHeight) {
            float xAspect = targetWidth / realWidth;
            float yAspect = targetHeight / realHeight;
            matrix.postScale(xAspect, yAspect);
        }

        return Bitmap.createBitmap(original, 0, 0,
                original.getWidth(), original.getHeight(), matrix, true);
    }

    // 按 MIME 类型返回 TYPE_GIF / TYPE_PNG，其余视为 TYPE_JPEG
    public static int getImageType(String path) {
        // A bounds-only decode fills outMimeType without pixel memory; a missing or unreadable
        // file leaves it null and is reported as TYPE_JPEG.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        String mimeType = opts.outMimeType;
        if (mimeType != null && mimeType.contains("gif")) {
            return MimeType.TYPE_GIF;
        }
        if (mimeType != null && mimeType.contains("png")) {
            return MimeType.TYPE_PNG;
        }
        return MimeType.TYPE_JPEG;
    }

    // ================= 分割线 4: 对外查询工具方法 =================

    public static int getExifRotation(String imagePath) {
        // Returns 0 when the Exif data cannot be opened or the tag is absent or is not a pure
        // rotation.
        int degree = 0;
        ExifInterface exif;
        try {
            exif = new ExifInterface(imagePath);
        } catch (IOException ex) {
            Log2.logDebug("getExifProemtation", "cannot read exif" + ex);
            return degree;
        }
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        if (orientation != -1) {
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }

        }
        return degree;
    }

    /**
     * Reads the pixel dimensions of a drawable resource through a bounds-only decode; unlike
     * readImageSize, no Exif swap applies.
     */
    public static ImageSize readResourceSize(Context context, int resId) {
        ImageSize imageSize = new ImageSize(0);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Resources resources = context.getResources();
        BitmapFactory.decodeResource(resources, resId, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        imageSize.setWidth(width);
        imageSize.setHeight(height);
        return imageSize;
    }

    public static Bitmap decodeSampledBitmap(String pathName, float width, float height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        ImageSize imageSize = readImageSize(pathName);

        // pixel is bytes per pixel for the preferred config; a fresh Options defaults to
        // ARGB_8888, so this gives 4.
        int pixel = 1;
        switch (opts.inPreferredConfig) {
            case ALPHA_8:
                pixel = 1;
                break;
            case ARGB_8888:
                pixel = 4;
                break;
            default:
                pixel = 2;
        }
        // factor is the floored square root of the image size in megabytes over half the heap in
        // megabytes. Example: 4000x3000 at 4 bytes is 45 MB, and against a 256 MB heap (a 128 MB
        // budget) the ratio is 0.35, so factor is 0.
        int originalSize = (imageSize.getWidth() * imageSize.getHeight() * pixel / 1024 / 1024);
        long maxMemory = Runtime.getRuntime().maxMemory() / 1024 / 1024 / 2;
        float temp = (float) originalSize / maxMemory;
        int factor = (int) Math.sqrt(temp);
        int factorSize = 1;
        // factorSize divides the longer side by its target and truncates, e.g. 4000 / 1920 gives
        // 2. The larger of the two factors becomes inSampleSize, and the decoder rounds that down
        // to a power of two.
        if (imageSize.getWidth() > imageSize.getHeight()) {
            factorSize = (int) (imageSize.getWidth() / width);
        } else {
            factorSize = (int) (imageSize.getHeight() / height);
        }
        if (factorSize <= 0) {
            factorSize = 1;
        }
        opts.inSampleSize = (factorSize > factor ? factorSize : factor);
        return BitmapFactory.decodeFile(pathName, opts);
    }

    /**
     * Takes a bounds-only decode, then swaps width and height for the rotate-90 and rotate-270
     * tags so callers size against the upright image; any Exif failure keeps the raw size.
     */
    public static ImageSize readImageSize(String pathName) {
        ImageSize imageSize = new ImageSize(0);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        imageSize.setWidth(width);
        imageSize.setHeight(height);
        try {
            ExifInterface exifInterface = new ExifInterface(pathName);
            int tag = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (tag == ExifInterface.ORIENTATION_ROTATE_90) {
                imageSize.setWidth(height);
                imageSize.setHeight(width);
            } else if (tag == ExifInterface.ORIENTATION_ROTATE_270) {
                imageSize.setWidth(height);
                imageSize.setHeight(width);
            }
        } catch (Exception e) {
            // Ignore
        }
        return imageSize;
    }

    public static boolean isGif(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        String imageType = opts.outMimeType;
        // Drops the six-character image/ prefix, so only an exact gif subtype matches; a missing
        // type becomes a placeholder that never matches.
        if (TextUtils.isEmpty(imageType)) {
            imageType = "未能识别的图片";
        } else {
            imageType = imageType.substring(6, imageType.length());
        }
        imageType = imageType.toLowerCase();
        if (TextUtils.equals(imageType, "gif")) {
            return true;
        }
        return false;
    }

    public static String escapeHash(String url) {
        // Percent-encodes # as %23 so it is not read as a URL fragment marker.
        return url.replace("#", "%23");
    }

    public static String compressImage(String imagePath,
                                       String destPath, int requestSize) {
        if (imagePath.startsWith("file://")) {
            imagePath = imagePath.replace("file://", "");
        }
        if (isGif(imagePath)) {
            return imagePath;
        }
        long itm = System.currentTimeMillis();
        String destName;
        // The extension comes from the path text, not the decoded content, so a PNG whose path
        // lacks .png is saved as JPEG.
        if (imagePath.contains(".png")) {
            destName = itm + ".png";
        } else {
            destName = itm + ".jpg";
        }
        File fileDir = new File(destPath);
        createNoMediaFile(destPath);
        File file = new File(fileDir, destName);
        try {
            // A failed decode leaves unRotatedBitmap null; the getWidth call then throws into the
            // Throwable catch below, and the original path is returned.
            Bitmap unRotatedBitmap = BitmapFactory.decodeFile(imagePath);
            int saveWidth = unRotatedBitmap.getWidth();
            int saveHeight = unRotatedBitmap.getHeight();
            Log2.logWarning("saveCompressImage", "原始图片Width==>" + saveWidth);
            Log2.logWarning("saveCompressImage", "原始图片Height==>" + saveHeight);
            int rotate = getExifRotation(imagePath);
            Log2.logWarning("saveCompressImage", "旋转角度rotate==>" + rotate);
            // When the aspect ratio is below 2, the long side becomes requestSize and the short
            // side follows the ratio, e.g. 3000x2000 with requestSize 1280 gives 1280x853. Ratios
            // of 2 or more, and square images, keep their decoded size.
            if (saveWidth > saveHeight) {
                float aspect = saveWidth * 1.0f / saveHeight;
                if (aspect >= 2.0f) {
                    //宽高比不小于2时保持原尺寸
                } else {
                    saveHeight = (int) (requestSize / aspect);
                    saveWidth = requestSize;
                }
            } else if (saveWidth == saveHeight) {
                //宽高相等时保持原尺寸
            } else {
                float aspect = saveHeight * 1.0f / saveWidth;
                if (aspect >= 2.0f) {
                    //宽高比不小于2时保持原尺寸
                } else {
                    saveWidth = (int) (requestSize / aspect);
                    saveHeight = requestSize;
                }
            }
            Log2.logWarning("saveCompressImage", "计算之后Width==>" + saveWidth);
            Log2.logWarning("saveCompressImage", "计算之后Height==>" + saveHeight);
            // These sizes are pre-rotation, so a 90 or 270 degree Exif tag swaps the saved width
            // and height.
            Bitmap bitmap = scaleBitmap(unRotatedBitmap, saveWidth, saveHeight, rotate);
            int ratio = 80;
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            if (!file.exists()) {
                try {
                    file.createNewFile();
                    Log2.logWarning("saveCompressImage", "dir==>" + file.toString());
                    BufferedOutputStream in = new BufferedOutputStream(
                            new FileOutputStream(file));
                    if (destName.contains(".png")) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, ratio, in);
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, ratio, in);
                    }

                    in.flush();
                    in.close();
                    // Bitmap.createBitmap can return the source itself when the matrix is
                    // identity, so the isRecycled check keeps the same bitmap from being recycled
                    // twice.
                    if (!unRotatedBitmap.isRecycled()) {
                        unRotatedBitmap.recycle();
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } catch (IOException e) {
                    return imagePath;
                }
            }
        } catch (Throwable ignored) {
            // 出错时返回原图路径
            return imagePath;
        }
        return destPath + destName;
    }

    public static void setLeftDrawable(Context context, TextView textView, int resId) {
        // A resId of 0 or below clears all four compound drawables, not only the left one. Bounds
        // are set by hand because setCompoundDrawables draws with whatever bounds the drawable
        // already has.
        if (resId > 0) {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    public static void setRightDrawable(Context context, TextView textView, int resId) {
        // Same as setLeftDrawable but places the icon on the right; a non-positive resId likewise
        // clears every side.
        if (resId > 0) {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }
}

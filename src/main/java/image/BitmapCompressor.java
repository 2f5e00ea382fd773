/*
 * Reads, transforms and re-encodes image files with BitmapFactory, and has two helpers that put a
 * drawable on a TextView. Bounds-only decodes (inJustDecodeBounds) give size and MIME type without
 * loading pixels. getImageInfo also swaps width and height for EXIF 90 or 270, so its sizes match
 * the upright image. compressToFile runs decodeSampled to pick a sample size, then
 * BitmapUtils.rotateAndScale to rotate and shrink, then writeBitmapToFile to encode into a file
 * named by timestamp. compressAndSave and compressImageFile decode at full size and resize with a
 * Matrix. All methods are static and share no state.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.miterix.utilslibrary.LogUtils;

import app.util.DirectoryUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCompressor {
    /**
     * Codes returned by both getImageType methods. BitmapUtils.getImageType adds 0 for a uri it
     * can't open, and ImageCompressHelper.CompressLimits.PNG_TYPE repeats the PNG value 3.
     */
    public static class ImageType {
        public static final int GIF = 1;
        public static final int JPEG = 2;
        public static final int PNG = 3;
    }
    /** An image url with its '#' escaped ("a#b.jpg" gives "a%23b.jpg"), so the loader doesn't cut it at the fragment. */
    public static String relpaceJING(String url) {
        return url == null ? null : url.replace("#", "%23");
    }

    /** The width and height of a drawable picture, read without decoding it. */
    public static android.util.Size getBitmapSize(android.content.Context context, int resId) {
        // Only bounds are decoded, so no pixels are allocated. If the resource can't be decoded,
        // BitmapFactory sets outWidth to -1, and the Size carries that value.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        return new android.util.Size(options.outWidth, options.outHeight);
    }

    /**
     * Returns the larger of the two rounded ratios, or 1 when the image already fits. Example:
     * 4000x3000 against 1000x1000 gives round(3.0)=3 and round(4.0)=4, so 4. It isn't rounded to a
     * power of two here; BitmapFactory rounds it down when decoding. options must come from a
     * bounds decode.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int h = options.outHeight;
        final int w = options.outWidth;
        int inSampleSize = 1;
        if (h > reqHeight || w > reqWidth) {
            final int heightRatio = Math.round((float) h / (float) reqHeight);
            final int widthRatio = Math.round((float) w / (float) reqWidth);
            inSampleSize = Math.max(heightRatio, widthRatio);
        }
        return inSampleSize;
    }
    /**
     * Scales to exactly w by h without keeping aspect, then rotates, since postRotate follows
     * postScale. With 90 or 270 degrees the result is h by w. src is not recycled.
     */
    public static Bitmap scaleAndRotate(Bitmap src, int w, int h, int degree) {
        if (src == null) {
            return null;
        }
        int oldW = src.getWidth();
        int oldH = src.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(w * 1.0f / oldW, h * 1.0f / oldH);
        matrix.postRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, oldW, oldH, matrix, true);
    }

    /**
     * Decodes the whole file, applies the EXIF rotation, then stretches the upright bitmap to
     * exactly maxWidth by maxHeight. The reset below drops the rotation so it isn't applied twice.
     * Example: a 4000x3000 photo tagged ROTATE_90 becomes 3000x4000; against 750 by 1000 both
     * factors are 0.25, giving 750x1000.
     */
    public static Bitmap decodeRotatedScaled(String path, int maxWidth, int maxHeight) {
        int rotation = getExifRotation(path);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap bm = BitmapFactory.decodeFile(path);
        if (bm == null) {
            return null;
        }
        LogUtils.d("未旋转图片的宽 " + bm.getWidth());
        LogUtils.d("未旋转的图片的高 " + bm.getHeight());
        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);// 创建旋转后的bitmap
        LogUtils.d("未旋转图片的宽 " + bm.getWidth());
        LogUtils.d("未旋转的图片的高 " + bm.getHeight());
        int bitmapWidth = bm.getWidth();
        int bitmapHeight = bm.getHeight();
        // 缩放图片的尺寸
        float scaleWidth = (float) maxWidth / bitmapWidth;
        float scaleHeight = (float) maxHeight / bitmapHeight;
        matrix.reset();// 复用这个矩阵，重置
        matrix.postScale(scaleWidth, scaleHeight);// 缩放
        bm = Bitmap.createBitmap(bm, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        LogUtils.d("resizeBitmap图片的宽 " + bm.getWidth());
        LogUtils.d("resizeBitmap图片的高 " + bm.getHeight());
        return bm;
    }
    /**
     * Returns the path of a downsized copy in tmpDir. It returns imagePath unchanged for a GIF or
     * when nothing was written. The box is in upright orientation, as
     * ImageCompressHelper.compressImage computes it. The name is tmpDir plus milliseconds plus
     * .png or .jpg, so tmpDir needs a trailing separator. The sampled decode and mkdirs run for
     * every input, GIFs included.
     */
    public static String compressToFile(String imagePath, String tmpDir, float maxSizeX, float maxSizeY, int quality) {

        Bitmap bitmap = decodeSampled(imagePath, maxSizeX, maxSizeY);
        File dirFile = new File(tmpDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        if (getImageType(imagePath) == ImageType.GIF) {
            return imagePath;
        }
        String newFilePath;
        if (getImageType(imagePath) == ImageType.PNG) {
            newFilePath = new StringBuilder(tmpDir).append(System.currentTimeMillis()).append(".png").toString();
        } else {
            newFilePath = new StringBuilder(tmpDir).append(System.currentTimeMillis()).append(".jpg").toString();
        }
        File f = new File(newFilePath);
        // Shrinks only when both upright sides exceed the box. A null bitmap stays null, and the
        // write below then reports failure.
        bitmap = BitmapUtils.rotateAndScale(imagePath, bitmap,
                maxSizeX,
                maxSizeY);
        if (writeBitmapToFile(bitmap, f, getImageType(imagePath), quality)) {
            return newFilePath;
        }
        return imagePath;
    }
    /**
     * Encodes into memory, then writes the bytes in one call. Any type except PNG, GIF included,
     * is written as JPEG; PNG ignores quality since it is lossless. The bitmap is recycled in
     * finally on success and on failure, so callers must drop it. Returns false when the bitmap is
     * null or when the file write throws.
     */
    public static boolean writeBitmapToFile(Bitmap bitmap, File f, int imageType, int quality) {
        if (bitmap == null) {
            return false;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (imageType == ImageType.PNG) {
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        try {
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            return false;
        } finally {
            bitmap.recycle();
            try {
                baos.close();
            } catch (IOException e) {
            }
        }
        return true;
    }
    /**
     * 获取图片类型 JPEG, PNG
     */
    public static int getImageType(String imagePath) {
        // The type comes from outMimeType, e.g. image/png gives PNG. A null type, as for a missing
        // or undecodable file, falls through to JPEG.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        if (options.outMimeType != null && options.outMimeType.contains("gif")) {
            return ImageType.GIF;
        } else if (options.outMimeType != null && options.outMimeType.contains("png")) {
            return ImageType.PNG;
        } else {
            return ImageType.JPEG;
        }
    }
    /**
     * Maps the orientation tag to 0, 90, 180 or 270 degrees clockwise. Normal, undefined and the
     * flip or transpose values all give 0. An IOException is logged and also gives 0.
     */
    public static int getExifRotation(String fullPath) {
        int degree = 0;
        int exifOrientation = 0;
        try {
            ExifInterface exif = new ExifInterface(fullPath);
            exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            LogUtils.error(
                    "getExifProemtation",
                    "cannot read exif" + e);
            return 0;
        }
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_UNDEFINED:
                degree = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
        }
        return degree;
    }

    public static ImageInfo getResourceInfo(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        ImageInfo info = new ImageInfo(0);
        info.setWidth(options.outWidth);
        info.setHeight(options.outHeight);
        return info;
    }
    public static Pair<Integer, Integer> getImageSize(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return new Pair<Integer, Integer>(options.outWidth, options.outHeight);
    }
    /**
     * Uses the larger of two sample sizes. A fresh Options has inPreferredConfig ARGB_8888, so
     * bytesPerPixel is 4. perSize is the square root of the image's whole megabytes over half the
     * heap's. The other size is the long side over its limit. Example: 4000x3000 is 45 MB by
     * integer division; with a 256 MB heap sqrt(45/128) truncates to 0, while 4000/1920 gives 2,
     * so the decode is 2000x1500. An undecodable file gives -1 sizes, a sample of 1 and a null
     * result.
     */
    public static Bitmap decodeSampled(String path, float maxSizeX, float maxSizeY) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int bytesPerPixel;
        ImageInfo imageInfo = getImageInfo(path);
        switch (options.inPreferredConfig) {
            case ALPHA_8:
                bytesPerPixel = 1;
                break;
            case ARGB_8888:
                bytesPerPixel = 4;
                break;
            default:
                bytesPerPixel = 2;
                break;
        }
        int perSize = (int) Math
                .sqrt((float) (imageInfo.getWidth() * imageInfo.getHeight()
                        * bytesPerPixel / 1024 / 1024)
                        / (Runtime.getRuntime().maxMemory() / 1024 / 1024 / 2));
        int size = (int) (imageInfo.getWidth() > imageInfo.getHeight() ? imageInfo.getWidth()
                / maxSizeX : imageInfo.getHeight() / maxSizeY);
        size = size > 0 ? size : 1;
        size = size > perSize ? size : perSize;
        options.inSampleSize = size;
        return BitmapFactory.decodeFile(path, options);
    }
    /**
     * Returns only the width that fits the original into the box with its aspect kept; a 0 limit
     * means no limit. Example: box 1000x1000 and original 4000x3000 give hr 0.75; 750 is not above
     * 1000, so the width is 1000. The swapped call gives hr 4/3; 1333 is above 1000, so the height
     * is 750. The original size is never checked, so small images are enlarged.
     */
    public static int calculateScaledDimension(int maxWidth, int maxHeight, int originalWidth,
                                                int originalHeight) {
        int resizedWidth;
        // If no dimensions were specified, return the original dimensions.
        if (maxWidth == 0 && maxHeight == 0) {
            resizedWidth = originalWidth;
        } else if (maxWidth == 0) {
            // If only the max height is specified, return
            // the width that preserves the original aspect ratio.
            resizedWidth = (int) (originalWidth * ((double) maxHeight / originalHeight));
        } else if (maxHeight == 0) {
            // If only the max width is specified, return the max width.
            resizedWidth = maxWidth;
        } else {
            // If both dimensions were specified, determine
            // which dimension has the strictest limitation.
            double hr = (double) originalHeight / originalWidth;
            if (maxWidth * hr > maxHeight) {
                // Height is the strict dimension
                resizedWidth = (int) (maxHeight / hr);
            } else {
                // Width is the strict dimension
                resizedWidth = maxWidth;
            }
        }
        return resizedWidth;
    }
    /**
     * Width and height come back upright: ROTATE_90 and ROTATE_270 swap them. An ExifInterface
     * exception is swallowed and keeps the stored order. An undecodable file gives -1 sizes and a
     * null mimeType.
     */
    public static ImageInfo getImageInfo(String imagePath) {
        ImageInfo imageInfo = new ImageInfo(0);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        imageInfo.setWidth(options.outWidth);
        imageInfo.setHeight(options.outHeight);
        imageInfo.setMimeType(options.outMimeType);
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // 旋转90或者270的时候要宽高置换
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    imageInfo.setWidth(options.outHeight);
                    imageInfo.setHeight(options.outWidth);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    imageInfo.setWidth(options.outHeight);
                    imageInfo.setHeight(options.outWidth);
                    break;
            }
        } catch (Exception ignored) {
        }
        return imageInfo;
    }
    /**
     * The height comes from calculateScaledDimension with every width and height argument swapped.
     * Both values are upright, which matches decodeRotatedScaled rotating before it scales.
     * Example: a 3000x4000 upright image in a 1000x1000 box gives 750 by 1000.
     */
    public static Bitmap compressImageFile(String filePath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        ImageInfo imageInfo = getImageInfo(filePath);
        int originalWidth = imageInfo.getWidth();
        int originalHeight = imageInfo.getHeight();
        int width = calculateScaledDimension(maxWidth, maxHeight, originalWidth, originalHeight);
        int height = calculateScaledDimension(maxHeight, maxWidth, originalHeight, originalWidth);
        return decodeRotatedScaled(filePath, width, height);
    }
    public static Uri getImageUri(Context context, String path) {
        if (path.contains("file://")) {
            path = path.replace("file://", "");
        }
        if (path.startsWith("/storage/")) {
            return Uri.parse("file://" + context.getPackageName() + "/" + escapeHash(path));
        }
        if (path.contains(".gif")) {
            return Uri.parse(path + "/format/jpg");
        }
        return Uri.parse(path);
    }
    /**
     * True only when the text after image/ in the MIME type is gif, ignoring case. An empty or
     * null type is replaced by a placeholder that never equals gif.
     */
    public static boolean isGifFile(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        String mimeType = options.outMimeType;
        String extension;
        if (TextUtils.isEmpty(mimeType)) {
            extension = "未能识别的图片";
        } else {
            extension = mimeType.substring("image".length() + 1, mimeType.length());
        }

        return TextUtils.equals(extension.toLowerCase(), "gif");
    }
    public static String escapeHash(String path) {
        return path.replace("#", "%23");
    }
    public static String compressAndSave(String inPath, String dirPath, int textSize) {
        String path = inPath;
        if (path.startsWith("file://")) {
            path = path.replace("file://", "");
        }
        if (isGifFile(path)) {
            return path;
        }
        String fileName;
        if (path.contains(".png")) {
            fileName = System.currentTimeMillis() + ".png";
        } else {
            fileName = System.currentTimeMillis() + ".jpg";
        }
        File dir = new File(dirPath);
        // 根目录
        DirectoryUtils.createDirsIfMounted(dirPath);
        // 压缩后图片本地存放地址
        File file = new File(dir, fileName);
        // An undecodable file yields a null bitmap; getWidth then throws, and the outer catch
        // returns the source path.
        try {
            // 1、获取图片文件
            Bitmap bitMap = BitmapFactory.decodeFile(path);
            // 2、计算图片需要压缩出来的的宽度
            int width = bitMap.getWidth();
            int height = bitMap.getHeight();
            LogUtils.e("saveCompressImage", "原始图片Width==>" + width);
            LogUtils.e("saveCompressImage", "原始图片Height==>" + height);
            int rotate = getExifRotation(path);
            LogUtils.e("saveCompressImage", "旋转角度rotate==>" + rotate);
            // 3、开始压缩，宽高比小于2时按目标尺寸缩放，正方形保持原尺寸
            if (width > height) {
                // Example: 3000x2000 gives bili 1.5, so with textSize 1080 the target is 1080x720.
                // A 4000x1000 image (bili 4) keeps its size. These sizes are pre-rotation, which
                // fits scaleAndRotate scaling before rotating.
                float bili = ((float) width * 1.0f) / ((float) height);
                if (bili < 2) {
                    width = textSize;
                    height = (int) (textSize / bili);
                }
            } else if (width != height) {
                float bili = ((float) height * 1.0f) / ((float) width);
                if (bili < 2) {
                    width = (int) (textSize / bili);
                    height = textSize;
                }
            }
            LogUtils.e("saveCompressImage", "计算之后Width==>" + width);
            LogUtils.e("saveCompressImage", "计算之后Height==>" + height);
            Bitmap compressBitMap = scaleAndRotate(bitMap, width, height, rotate);
            // 4、保存图片
            // 检查保存地址是否存在，若不存在创建一个
            if (!dir.exists()) {
                dir.mkdirs();
            }
            BufferedOutputStream bos = null;
            // If a file with this name already exists, nothing is written and its path is still
            // returned.
            if (!file.exists()) {
                try {
                    // 创建文件
                    file.createNewFile();
                    LogUtils.e("saveCompressImage", "dir==>" + file.toString());
                    bos = new BufferedOutputStream(new FileOutputStream(file));
                    // 将图片写入BufferedOutputStream
                    if (fileName.contains(".png")) {
                        compressBitMap.compress(Bitmap.CompressFormat.PNG, 80, bos);
                    } else {
                        compressBitMap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    }
                    bos.flush();
                    //写入文件
                    bos.close();
                    if (!bitMap.isRecycled()) {
                        bitMap.recycle();
                    }
                    if (compressBitMap != null && !compressBitMap.isRecycled()) {
                        compressBitMap.recycle();
                    }
                } catch (IOException e) {
                    return path;
                }
            }
        } catch (Throwable e) {
            // 失败时返回原图路径
            return path;
        }
        // dirPath needs a trailing separator for this path to match the file.
        return dirPath + fileName;
    }

    /**
     * Zero or a negative resId clears all four compound drawables, not only the left one.
     * setRightDrawable does the same on the right.
     */
    public static void setLeftDrawable(Context context, TextView textView, int resId) {
        if (resId > 0) {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    public static void setRightDrawable(Context context, TextView textView, int resId) {
        if (resId > 0) {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }
}

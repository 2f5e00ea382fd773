/*
 * Shrinks an image file to bounded dimensions and a byte limit, then writes it under a new hashed
 * name in a destination directory. compressImage cleans the path, skips GIFs and works out a
 * target size. It decodes with a power-of-two sample through decodeSampledBitmap and
 * calculateInSampleSize, rotates by the EXIF angle, and passes the bitmap to compressAndSave.
 * compressAndSave re-encodes at falling quality, writes the file and returns its path, or the
 * original path when anything fails. compressAndSave recycles the bitmap it is given, so no caller
 * may use it afterwards.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.cyrofen.base.util.DebugLogger;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import security.SignUtils;

import app.util.FileSizeFormatter;

import image.BitmapCompressor;
import image.ImageInfo;

import org.jetbrains.annotations.NotNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    /**
     * Doubles the sample size while both sides, halved once more, stay at or above the target, so
     * neither side ends up below it: 4000x3000 with target 1000x1000 gives 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int targetWidth, int targetHeight) {
        int inSampleSize = 1;
        // These fields are only filled after a bounds-only decode, as decodeSampledBitmap does
        // first.
        final int imageHeight = options.outHeight;
        final int imageWidth = options.outWidth;
        // An image already within the target on both sides keeps a sample size of 1.
        if (imageHeight > targetHeight || imageWidth > targetWidth) {
            LogUtils.e("DebugWJ", "halfWidth==>" + imageWidth);
            LogUtils.e("DebugWJ", "halfHeight==>" + imageHeight);
            // Both sides must stay at or above the target after the next doubling for the loop to
            // go on, so the shorter side stops it.
            while (imageHeight / 2 / inSampleSize >= targetHeight && imageWidth / 2 / inSampleSize >= targetWidth) {
                inSampleSize *= 2;
                LogUtils.e("DebugWJ", "inSampleSize==>" + inSampleSize);
            }
        }
        LogUtils.e("DebugWJ", "calculateInSampleSize计算后的 inSampleSize " + inSampleSize);
        return inSampleSize;
    }

    /**
     * quality is used only when the quality-100 encoding already fits. maxSizeLimitKb is compared
     * directly with the encoded length in bytes. noCompression skips both the short-edge cap and
     * the final quality pass.
     */
    public static String compressImage(String imagePath, String destinationPath, int quality, int maxSizeLimitKb, boolean noCompression) {
        // Strips the scheme, so that BitmapFactory and the file size lookup get a plain path;
        // replace removes every occurrence of the prefix.
        if (imagePath.startsWith("file://")) {
            imagePath = imagePath.replace("file://", "");
        }
        // GIFs are returned as they are, and nothing is written to destinationPath.
        if (BitmapCompressor.isGifFile(imagePath)) {
            return imagePath;
        }

        final ImageInfo imageInfo = BitmapCompressor.getImageInfo(imagePath);

        // 目标读取宽高
        int targetWidth;
        int targetHeight;

        // Both sides below 9999 keep the image's own size as the starting target.
        if (imageInfo.width < ImageCompressConfig.UNLIMITED_WIDTH && imageInfo.height < ImageCompressConfig.UNLIMITED_HEIGHT) {
            targetWidth = imageInfo.getWidth();
            targetHeight = imageInfo.getHeight();
        } else {
            // 超出上限时按比例缩到上限以内
            float xRatio = (float) imageInfo.width / ImageCompressConfig.UNLIMITED_WIDTH;
            float yRatio = (float) imageInfo.height / ImageCompressConfig.UNLIMITED_HEIGHT;
            if (yRatio > xRatio) {
                targetWidth = (int) (imageInfo.width / yRatio);
                targetHeight = ImageCompressConfig.UNLIMITED_HEIGHT;
            } else {
                targetWidth = ImageCompressConfig.UNLIMITED_WIDTH;
                targetHeight = (int) (imageInfo.height / xRatio);
            }
        }

        LogUtils.e("DebugWJ", "压缩or处理后的目标宽度" + targetWidth);
        LogUtils.e("DebugWJ", "压缩or处理后的目标高度" + targetHeight);

        // 短边超过上限时按比例缩小
        if (!noCompression) {
            // Pins the short edge to 1080 and scales the long edge by the same ratio: 4000x3000
            // has a ratio of about 2.78 and becomes roughly 1440x1080.
            int minEdge = Math.min(targetHeight, targetWidth);
            if (minEdge > ImageCompressConfig.MAX_EDGE_PX) {
                float xyRatio = (float) minEdge / ImageCompressConfig.MAX_EDGE_PX;
                if (targetWidth > targetHeight) {
                    targetWidth = (int) ((float) targetWidth / xyRatio);
                    targetHeight = ImageCompressConfig.MAX_EDGE_PX;
                } else {
                    targetHeight = (int) ((float) targetHeight / xyRatio);
                    targetWidth = ImageCompressConfig.MAX_EDGE_PX;
                }
            }
        }

        LogUtils.e("DebugWJ", "压缩线程" + Thread.currentThread().getName());

        // bitmap 未被旋转
        Bitmap preSampledBitmap = decodeSampledBitmap(imagePath, targetWidth, targetHeight);

        // This retry reduces the target only when the cap was skipped because noCompression is
        // true. Otherwise the short edge is already at most 1080, and the second decode uses the
        // same sizes.
        if (preSampledBitmap == null) {
            // 第一次解码失败，降分辨率重新解码
            LogUtils.e("DebugWJ", "bitmap == null 第一次解码失败");
            int minEdge = Math.min(targetHeight, targetWidth);
            if (minEdge > ImageCompressConfig.MAX_EDGE_PX) {
                float xyRatio = (float) minEdge / ImageCompressConfig.MAX_EDGE_PX;
                if (targetWidth > targetHeight) {
                    targetWidth = (int) ((float) targetWidth / xyRatio);
                    targetHeight = ImageCompressConfig.MAX_EDGE_PX;
                } else {
                    targetHeight = (int) ((float) targetHeight / xyRatio);
                    targetWidth = ImageCompressConfig.MAX_EDGE_PX;
                }
            }
            preSampledBitmap = decodeSampledBitmap(imagePath, targetWidth, targetHeight);
        }

        LogUtils.e("DebugWJ", "压缩线程" + Thread.currentThread().getName());
        LogUtils.e("DebugWJ", "压缩or处理后的目标宽度" + targetWidth);

        Bitmap bitmap;
        // When both decodes fail, the original path is returned and no file is written.
        if (preSampledBitmap == null) {
            LogUtils.e("DebugWJ", imagePath + "图片第二次解码失败");
            return imagePath;
        } else {
            LogUtils.e("DebugWJ", imagePath + "图片解码成功");
            bitmap = preSampledBitmap;
        }
        LogUtils.e("DebugWJ", "图片压缩后（未旋转）的宽 " + bitmap.getWidth());
        LogUtils.e("DebugWJ", "图片压缩后（未旋转）的高 " + bitmap.getHeight());

        // 恢复图片旋转
        int rotationDegrees = BitmapCompressor.getExifRotation(imagePath);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);
        // The filter flag smooths the pixels when the matrix turns by an angle that is not a right
        // angle.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        LogUtils.e("DebugWJ", "旋转后图片的宽 " + bitmap.getWidth());
        LogUtils.e("DebugWJ", "旋转后的图片的高 " + bitmap.getHeight());
        // 压缩图片大小
        return compressAndSave(imagePath, destinationPath, maxSizeLimitKb, bitmap, noCompression, quality, imageInfo.getMimeType());
    }

    /**
     * Limits for compressImage: 9999 caps each side overall, and 1080 caps the short edge unless
     * noCompression is set.
     */
    public static class ImageCompressConfig {
        public static final int UNLIMITED_WIDTH = 9999;   // 宽度上限
        public static final int UNLIMITED_HEIGHT = 9999;  // 高度上限
        public static final int MAX_EDGE_PX = 1080;          // 短边像素上限
        public static final int DEFAULT_QUALITY = 80;            // 默认图片质量
        public static final int MAX_RETRY_COUNT = 3;
    }

    /**
     * 使用BitmapFactory.decodeFile Options进行验证拿取对应压缩比例的图片
     *
     * @param imagePath  图片路径
     * @param targetWidth  目标宽度
     * @param targetHeight 目标高度
     * @return 指定大小的图片
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int targetWidth, int targetHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//inJustDecodeBounds,这里设置为true，decodeFile方法就不会申请内存，而是只返回该图片的Options数据(图片的信息)，可以从Options中获取图片宽高data等
        BitmapFactory.decodeFile(imagePath, options);
        // 获取图片保持原尺寸而转化为Bitmap数据Options所带来的压缩比例，存储于inSampleSize
        options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        options.inPremultiplied = true;
        // decodeFile returns null when the file cannot be decoded, and compressImage relies on
        // that to trigger its retry.
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * 生成新的文件名
     */
    @NonNull
    public static synchronized String generateFileName(String origin, String mimeType) {
        // The name is SignUtils.md5 of the source path plus the current time in milliseconds, so
        // compressing the same file again normally yields a new name. A null mimeType throws.
        String fileName;
        if (mimeType.contains("png")) {
            fileName = SignUtils.md5(origin + System.currentTimeMillis()) + ".png";
        } else {
            fileName = SignUtils.md5(origin + System.currentTimeMillis()) + ".jpg";
        }
        LogUtils.e("DebugWJ", "fileName==>" + fileName);
        return fileName;
    }

    @NotNull
    public static String compressAndSave(String imagePath, String destinationPath, int maxSizeLimitKb, Bitmap bitmap, boolean noCompression, int quality, String mimeType) {
        // The bitmap is encoded once at quality 100 first, and that size decides which branch
        // runs.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        Bitmap.CompressFormat outCompressFormat;
        new File(imagePath).getName();
        LogUtils.e("DebugWJ", "mimeType==>" + mimeType);
        // Only a type containing "png" keeps PNG; every other type, webp included, is written as
        // JPEG.
        if (mimeType.contains("png")) {
            outCompressFormat = Bitmap.CompressFormat.PNG;
        } else {
            outCompressFormat = Bitmap.CompressFormat.JPEG;
        }
        bitmap.compress(outCompressFormat, 100, baos); //质量压缩方法，把编码后的图片存放在ByteArrayOutputStream中
        // originSize and min below feed only the log lines.
        double originSize = FileSizeFormatter.getFileSizeInUnit(imagePath, FileSizeFormatter.UNIT_BYTE);// 获取原始图片大小

        int quality1 = 100;
        final int min = Math.min((int) originSize, maxSizeLimitKb);
        // Quality drops by 10 from 100 and stops once the bytes fit or quality reaches 10, so
        // there are at most nine re-encodes (90 down to 10).
        if (baos.toByteArray().length > maxSizeLimitKb) {//判断ByteArrayOutputStream中的图片数据大小是否超过了最大允许的大小
            LogUtils.e("DebugWJ", "baos.toByteArray().==>" + baos.toByteArray().length);
            // 循环压缩到指定大小
            while (baos.toByteArray().length > maxSizeLimitKb) {
                baos.reset();//重置
                quality1 -= 10;
                if (quality1 <= 10) {
                    quality1 = 10;
                }
                bitmap.compress(outCompressFormat, quality1, baos);
                if (quality1 <= 10) {
                    break;
                }
            }
            LogUtils.e("DebugWJ", "图片大小超过了限制\n原格式进行压缩，非原图\n路径==>" + imagePath + "\n原始图片大小==>" + originSize + "\n接口限制的图片大小==>" + maxSizeLimitKb + "\n压缩后大小==>" + baos.toByteArray().length + "\n循环压缩质量==>" + quality1);
            // Android ignores quality for lossless PNG, so a PNG that is still too large is
            // re-encoded as JPEG. Setting mimeType to "jpg" makes generateFileName use the .jpg
            // extension.
            if (baos.toByteArray().length > maxSizeLimitKb && outCompressFormat == Bitmap.CompressFormat.PNG) {
                outCompressFormat = Bitmap.CompressFormat.JPEG;
                mimeType = "jpg";
                quality1 = 100;
                // baos still holds the oversized PNG bytes here, so this loop always runs at least
                // once.
                while (baos.toByteArray().length > maxSizeLimitKb) {
                    baos.reset();//重置
                    quality1 -= 10;
                    if (quality1 <= 10) {
                        quality1 = 10;
                    }
                    bitmap.compress(outCompressFormat, quality1, baos);
                    if (quality1 <= 10) {
                        break;
                    }
                }
                LogUtils.e("DebugWJ", "原格式压缩后质量不达标，使用jpg格式压缩。图片大小超过了限制\n非原图\n路径==>" + imagePath + "\n原始图片大小==>" + originSize + "\n接口限制的图片大小==>" + maxSizeLimitKb + "\n压缩后大小==>" + baos.toByteArray().length + "\n循环压缩质量==>" + quality1);
            }
        } else if (!noCompression) {
            baos.reset();
            bitmap.compress(outCompressFormat, quality, baos);
        }
        LogUtils.e("DebugWJ", "压缩结束，最终压缩质量 quality==>" + quality + "\n原始图片大小==>" + originSize + "\n后台配置压缩率 quality==>" + quality + "\n接口限制的图片大小==>" + maxSizeLimitKb + "\n压缩后大小==>" + baos.toByteArray().length + "\n循环压缩质量==>" + quality1);
        DebugLogger.getInstance().log("图片压缩：" + "\n图片:" + imagePath + "\n后台配置压缩率 quality==>" + quality + "\n原始图片大小==>" + originSize + "\n接口限制的图片大小==>" + maxSizeLimitKb + "\n两者对比最小值==>" + min + "\n循环压缩质量==>" + quality1);
        boolean success = true;
        File f = null;//存放压缩后的图片
        try {
            // The destination directory is created if missing. The file always gets a fresh name,
            // and any exception while writing leaves success false.
            File dir = new File(destinationPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String newFileName = generateFileName(imagePath, mimeType);
            f = new File(dir, newFileName);
            if (!f.exists()) {
                f.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            success = false;
        } finally {
            // The bitmap is recycled on both the success and the failure path.
            bitmap.recycle();
            try {
                baos.close();
            } catch (IOException e) {
            }
        }
        // Falls back to the source path whenever the write failed.
        if (!success || f == null || StringUtils.isEmpty(f.getPath())) {
            LogUtils.e("DebugWJ", "图片压缩失败，返回原图地址==> " + imagePath);
            return imagePath;//压缩失败后，返回原图
        } else {
            LogUtils.e("DebugWJ", "图片压缩成功，返回压缩后保存地址==> " + f.getPath());
            return f.getPath();
        }
    }
}

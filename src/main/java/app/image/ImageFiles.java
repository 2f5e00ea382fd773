/*
 * Prepares local image files for saving. A path may arrive as a file: URI and is stripped to a
 * plain path, ImageUtils sniffs the real format, and compressAndResize picks target dimensions
 * from the Exif-corrected size. It then hands decoding, rotation and encoding to
 * ImageUtils.saveCompressedImage. A GIF skips all processing and comes back as its stripped path.
 * ImageLimits.FORMAT_PNG equals ImageUtils.MimeType.TYPE_PNG, so both type checks agree.
 */
package app.image;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/**
 * 图片文件统一管理工具类
 */
public class ImageFiles {
    /**
     * 图片文件大小和分辨率限制常量
     */
    public static class ImageLimits {
        /**
         * 最长边缩放尺寸 (像素)
         */
        public static final int MAX_LONG_EDGE = 2048;

        /**
         * 长边最大尺寸 (像素)
         */
        public static final int MAX_SCALE_EDGE = 10000;

        /**
         * 默认图片质量 (百分比)
         */
        public static final int DEFAULT_QUALITY = 80;

        /**
         * PNG 图片类型
         */
        public static final int FORMAT_PNG = 3;

        public static final int MAX_DIMENSION = 1920;
    }

    // --- 1. 扩展名逻辑：按图片实际类型决定 ---
    public static String getImageExtension(String path) {
        if (path.startsWith("file://")) path = path.replace("file://", "");
        if (path.startsWith("file:/")) path = path.replace("file:/", "");

        int type = ImageUtils.getImageType(path);

        return type == ImageLimits.FORMAT_PNG ? ".png" : ".jpg";
    }

    // --- 2. 图片压缩与缩放 ---
    public static String compressAndResize(String sourcePath, String dirPath, int quality, int maxSide) {
        createNoMediaFile(dirPath); // 确保防扫描

        String path = sourcePath;
        if (path.startsWith("file://")) path = path.replace("file://", "");
        if (path.startsWith("file:/")) path = path.replace("file:/", "");

        // 检查是否是 GIF
        if (ImageUtils.getImageType(path) == 1) {
            return path; // 是 GIF 直接返回
        }

        // Anything outside 1 to 100, including 0 or a negative value, falls back to 80.
        int q = (quality > 0 && quality <= 100) ? quality : ImageLimits.DEFAULT_QUALITY;

        // 读取尺寸（已按 Exif 方向修正）
        ImageSize size = readImageSize(path);
        float w = size.getWidth();
        float h = size.getHeight();

        float targetW = w;
        float targetH = h;

        // The long edge is capped by shape. An image with an aspect ratio above 3 is held to 2048
        // px wide if it is wide, or 10000 px high if it is tall; any other image is held to
        // maxSide, or 1920 when maxSide is not positive. The other side keeps the aspect ratio.
        // Example: 4000x3000 with maxSide 0 gives 1920x1440, and 9000x1000 gives 2048 by about
        // 228.
        if (w > h) {
            if (w / h > 3) {
                if (w > 2048) {
                    targetH = h / (w / 2048);
                    targetW = 2048;
                }
            } else {
                int cap = maxSide > 0 ? maxSide : 1920;
                if (w > cap) {
                    targetH = h / (w / cap);
                    targetW = maxSide > 0 ? maxSide : 1920;
                }
            }
        } else {
            if (h / w > 3) {
                if (h > 10000) {
                    targetW = w / (h / 10000);
                    targetH = 10000;
                }
            } else {
                int cap = maxSide > 0 ? maxSide : 1920;
                if (h > cap) {
                    targetW = w / (h / cap);
                    targetH = maxSide > 0 ? maxSide : 1920;
                }
            }
        }

        // The targets act as upper bounds: saveCompressedImage samples and scales toward them, and
        // it returns the source path if writing fails.
        return ImageUtils.saveCompressedImage(path, dirPath, targetW, targetH, q);
    }

    public static void createNoMediaFile(String dir) {
        // The marker name is appended directly, so dir must already end with a path separator.
        File noMedia = new File(dir + ".nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException ignored) {
            }
        }
    }

    public static int parseQuality(String qualityName) {
        try {
            // A fraction string maps to a percentage, e.g. "0.75" gives 75; unparsable or null
            // input gives 80.
            return (int) (Float.parseFloat(qualityName) * 100);
        } catch (Exception e) {
            return ImageLimits.DEFAULT_QUALITY;
        }
    }

    public static int fallbackSize(int size) {
        return size > 0 ? size : ImageLimits.MAX_DIMENSION;
    }

    public static ImageSize readImageSize(String path) {
        ImageSize size = new ImageSize(0);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        size.setWidth(options.outWidth);
        size.setHeight(options.outHeight);

        // Exif 旋转修正
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == 6 || orientation == 8) { // 90 or 270 degree
                size.setWidth(options.outHeight);
                size.setHeight(options.outWidth);
            }
        } catch (Exception ignored) {
        }

        return size;
    }
}

/*
 * Chooses a target box for an image and passes it to BitmapCompressor.compressToFile, which writes
 * into a temp folder marked with a .nomedia file. Sizes come from getImageInfo, so they are
 * upright. The long side is capped at maxSize, or 1920 when maxSize isn't positive. Images wider
 * than 3:1 are capped at 2048, and images taller than 3:1 at 10000.
 */
package image;

import java.io.File;
import java.io.IOException;

public class ImageCompressHelper {

    public static class CompressLimits {
        public static final int DEFAULT_MAX_SIZE = 1920;
        public static final int MAX_EXTREME_SIZE = 10000;
        public static final int MAX_LARGE_SIZE = 2048;
        public static final int DEFAULT_QUALITY = 80;
        public static final int PNG_TYPE = 3;
    }

    /**
     * Example: an upright 3000x4000 image with maxSize 0 has ratio 1.33, so y is capped at 1920
     * and x becomes 3000/(4000/1920)=1440. A quality outside 1 to 100 becomes 80. A GIF comes back
     * after the file: prefix is stripped.
     */
    public static String compressImage(String imagePath, String tmpDir, int quality, int maxSize) {
        createNoMediaFile(tmpDir);
        //处理路径格式
        if (imagePath.startsWith("file://")) {
            imagePath = imagePath.replace("file://", "");
        }
        if (imagePath.startsWith("file:/")) {
            imagePath = imagePath.replace("file:/", "");
        }
        if (BitmapCompressor.getImageType(imagePath) == BitmapCompressor.ImageType.GIF) {
            //gif图不压缩
            return imagePath;
        }
        if (quality <= 0 || quality > 100) {
            quality = CompressLimits.DEFAULT_QUALITY;
        }
        ImageInfo info = BitmapCompressor.getImageInfo(imagePath);
        float x = (float) info.getWidth();
        float y = (float) info.getHeight();
        if (x > y) {//宽图
            if ((x / y) > 3) {//超大宽图
                if (x > CompressLimits.MAX_LARGE_SIZE) {//计算缩放
                    float scale = x / (float) CompressLimits.MAX_LARGE_SIZE;
                    x = (float) CompressLimits.MAX_LARGE_SIZE;
                    y = y / scale;
                }
            } else {
                if (x > getSizeOrDefault(maxSize)) {//正常宽图
                    float scale = x / getSizeOrDefault(maxSize);
                    x = (float) getSizeOrDefault(maxSize);
                    y = y / scale;
                }
            }
        } else {//长图
            if ((y / x) > 3) {//超大长图
                if (y > CompressLimits.MAX_EXTREME_SIZE) {//计算缩放
                    float scale = y / (float) CompressLimits.MAX_EXTREME_SIZE;
                    y = (float) CompressLimits.MAX_EXTREME_SIZE;
                    x = x / scale;
                }
            } else {
                if (y > getSizeOrDefault(maxSize)) {//正常长图
                    float scale = y / (float) getSizeOrDefault(maxSize);
                    y = (float) getSizeOrDefault(maxSize);
                    x = x / scale;
                }
            }
        }
        return BitmapCompressor.compressToFile(imagePath, tmpDir, x, y, quality);
    }

    /**
     * dirPath is concatenated, so it needs a trailing separator. An existing file is kept, and a
     * failed create is ignored.
     */
    public static void createNoMediaFile(String dirPath) {
        File file = new File(dirPath + ".nomedia");
        if (!file.exists())
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
    }

    /**
     * Reads a fraction as a percent: "0.75" gives 75. Unparsable or null text gives 80.
     * Out-of-range results are reset later by compressImage.
     */
    public static int parseQuality(String qualityStr) {
        int quality = CompressLimits.DEFAULT_QUALITY;
        try {
            quality = (int) (Float.parseFloat(qualityStr) * 100);
        } catch (Exception e) {
        }
        return quality;
    }

    public static int getSizeOrDefault(int curSize) {
        return curSize > 0 ? curSize : CompressLimits.DEFAULT_MAX_SIZE;
    }
    public static String getCompressedSuffix(String imagePath) {
        String newImagePath = imagePath;
        if (imagePath.startsWith("file://")) {
            newImagePath = imagePath.replace("file://", "");
        }
        if (newImagePath.startsWith("file:/")) {
            newImagePath = newImagePath.replace("file:/", "");
        }
        // Uses the decoded type, not the extension, so only PNG content gets .png.
        if (BitmapCompressor.getImageType(newImagePath) == CompressLimits.PNG_TYPE) {
            return ".png";
        }
        return ".jpg";
    }
}

/*
 * Detects gif image urls and rewrites them to request jpg output through an imageView2 query.
 */
package image;

import android.text.TextUtils;

import com.miterix.utilslibrary.StringUtils;

public class GifUrlHelper {
    public static final String JPG_FORMAT_SUFFIX = "/format/jpg";
    /**
     * 判断图片路径是否为配置gif路径格式
     */
    public static boolean isGifUrl(String image) {
        return (StringUtils.isEmpty(image)) ? false : image.toLowerCase().contains(".gif");
    }
    /**
     * 将指定的gif图片路径格式转换为jpg
     */
    public static String appendJpgFormat(String image) {
        // Example: a.gif becomes a.gif?imageView2/2/format/jpg, and a url already holding
        // imageView2 only gets /format/jpg. Matching is case-sensitive here, unlike isGifUrl.
        if (TextUtils.isEmpty(image)) {
            return "";
        }
        if (image.contains(".gif")) {
            //检查是否存在其他参数
            if (image.contains("imageView2")) {
                return image + JPG_FORMAT_SUFFIX;
            }
            return image + "?imageView2/2" + JPG_FORMAT_SUFFIX;
        }
        return image;
    }
}

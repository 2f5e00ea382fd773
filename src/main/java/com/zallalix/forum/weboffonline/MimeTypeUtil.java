/*
 * Derives a lower-case file extension from a URL and maps it to a MIME type through either
 * Android's MimeTypeMap or the X5 SDK's MimeTypeMap. The two URL-based lookups call
 * getFileExtension first, while getMimeType takes an extension directly.
 */
package com.zallalix.forum.weboffonline;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeTypeUtil {


    /**
     * Strips the fragment, then the query, then the directory, and keeps the text after the last
     * dot. For example, "/Dir/Pic.PNG?x=1#top" gives "png", while "/dir/readme" or "/dir/file."
     * gives an empty string.
     */
    public static String getFileExtension(String urlPath) {
        String url = urlPath.toLowerCase();
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int markIndex = url.lastIndexOf('#');
        if (markIndex > 0) {
            url = url.substring(0, markIndex);
        }
        int spotIndex = url.lastIndexOf('?');
        if (spotIndex > 0) {
            url = url.substring(0, spotIndex);
        }
        int indexStart = url.lastIndexOf('/');
        if (indexStart >= 0) {
            url = url.substring(indexStart + 1);
        }
        if (!url.isEmpty()) {
            int spotEndIndex = url.lastIndexOf('.');
            if (spotEndIndex >= 0) {
                url = url.substring(spotEndIndex + 1);
                return url;
            }
        }
        return "";
    }

    public static String getMimeType(String suffix) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
    }


    public static String getMimeTypeFromUrl(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(url));

    }

    public static String getTencentMimeTypeFromUrl(String url) {
        return com.tencent.smtt.sdk.MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(url));

    }
}

package app.imagetype

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.StringUtils

object MimeTypeResolver {

    /**
     * 检查 Uri 文件的 mime type 类型
     *
     * @param uri
     * @return mime type
     */
    fun getMimeType(uri: Uri): String {
        // Bounds-only decoding reads the header to fill outMimeType without allocating pixels.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // The stream opened here is not closed in this method.
        val stream = ActivityStackUtils.getContext().contentResolver.openInputStream(uri)
        BitmapFactory.decodeStream(stream, null, options)
        // outMimeType is null when the data cannot be decoded, so an empty string is
        // returned in that case.
        return options.outMimeType ?: ""
    }

    /**
     * 检查文件的 mime type 类型
     *
     * @param path path
     * @return mime type
     */
    fun getMimeType(path: String): String {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return options.outMimeType ?: ""
    }

    /**
     * 检查资源的 type 类型
     *
     * @param res res
     * @param id  R.id
     * @return isGif
     */
    fun isGifResource(res: Resources?, id: Int): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, id, options)
        val type = options.outMimeType
        // An undecodable resource leaves the type empty, which counts as not a gif.
        if (!StringUtils.isEmpty(type)) {
            // Substring match, so any MIME type containing "gif", such as image/gif, returns true.
            return type.contains("gif")
        }
        return false
    }

    /**
     * 检查文件的 type 类型
     *
     * @param path 图片路径
     * @return isGif
     */
    fun isGifFile(path: String): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val type = options.outMimeType
        if (!StringUtils.isEmpty(type)) {
            return type.contains("gif")
        }
        return false
    }
}

/*
 * Holds IM image and voice directories in app external storage, token key names and the default
 * page size.
 */
package im.paths

import com.miterix.utilslibrary.ActivityStackUtils
import java.io.File

object ImFilePaths {
    /**
     * Resolved once, when the object is first accessed.
     */
    val IMAGE_DIR =
        ActivityStackUtils.getContext().getExternalFilesDir("im_image")?.path + File.separator

    val VOICE_DIR =
        ActivityStackUtils.getContext().getExternalFilesDir("im_voice")?.path + File.separator

    const val TOKEN_KEY = "im_token"

    const val TOKEN_EXPIRED_AT_KEY = "im_token_expired_at"

    const val DEFAULT_SIZE = 20


}

/*
 * Builds the app's image, voice and edited-image directory paths under the external files area,
 * each ending in a separator, and holds the token key names. The image and voice paths are built
 * once, when the object is first used. The edited-image path is rebuilt and its directory created
 * on every read.
 */
package app.im.path

import com.quadalio.qfim.utils.ImApplicationUtils
import java.io.File

/**
 * 应用程序路径
 */
object AppPaths {
  /** 图片路径 */
  private val imageDirPath: String

  /** 语音文件路径 */
  private val voiceDirPath: String

  /** 令牌 */
  const val TOKEN_KEY = "im_token"

  /** 令牌过期时间 */
  const val TOKEN_EXPIRED_AT_KEY = "im_token_expired_at"

  /**
   * This needs ImApplicationUtils to return a context by the time AppPaths is first used.
   */
  init {
    // If getExternalFilesDir returns null, the text "null" is appended in its place.
    imageDirPath =
      StringBuilder().append(ImApplicationUtils.getContext().getExternalFilesDir("im_image")?.path)
        .append(File.separator)
        .toString()
    voiceDirPath =
      StringBuilder().append(ImApplicationUtils.getContext().getExternalFilesDir("im_voice")?.path)
        .append(File.separator)
        .toString()
  }

  /**
   * 获取 [imageDirPath]
   * @return String
   */
  fun getImageDirPath(): String {
    // Has a trailing separator, so a file name can be appended directly.
    return this.imageDirPath
  }

  /**
   * 获取 [voiceDirPath]
   * @return String
   */
  fun getVoiceDirPath(): String {
    return this.voiceDirPath
  }

  /** 编辑后的图片目录（不存在时建出） */
  val EDIT_IMAGE_DIR: String
    get() = StringBuilder().append(ImApplicationUtils.getContext().getExternalFilesDir("edit_image")?.path)
      .append(File.separator)
      .toString().also { File(it).mkdirs() }

  /** 令牌刷新限制 */
  const val TOKEN_REFRESH_LIMIT = 20
}

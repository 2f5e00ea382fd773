package com.quadalio.qfim.qiniu.uploadtoken

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.quadalio.qfim.core.ImCore
import com.quadalio.qfim.entity.QiNiuMediaInfoEntity
import com.quadalio.qfim.utils.ImApplicationUtils
import com.zallalix.forum.R
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import java.util.UUID

/**
 * Uploads files to Qiniu with a token from QiNiuTokenProvider.
 */
object QiNiuUploader {

    /** The upload host's address, R.string.upload_zone (empty: the host the SDK picks by the token). */
    @JvmField
    var zone: String = ImApplicationUtils.context().getString(R.string.upload_zone)

    @JvmField
    var uploadManager = UploadManager(builder().build())

    /** An upload configuration sending to the zone's address (http or https, host and port), or to the SDK's choice when it is empty. */
    @JvmStatic
    fun builder(): Configuration.Builder {
        val builder = Configuration.Builder()
        if (zone.isNotEmpty()) {
            val address = URI(zone)
            builder.zone(FixedZone(arrayOf(address.authority))).useHttps(address.scheme == "https")
        }
        return builder
    }

    interface GetUrlListener {
        fun onProgress(progress: Int)
        fun onSuccess(qiNiuMediaInfoEntity: QiNiuMediaInfoEntity)
        fun onFailure(message: String)
    }

    /**
     * Uploads an image, scaled down so that its longer side is at most maxSize; a width or height
     * of 0 is read from the file. The listener hears the key and size on the main thread.
     */
    fun uploadImage(position: Position, width: Int, height: Int, path: String, maxSize: Int, listener: GetUrlListener) {
        QiNiuTokenProvider.getToken(SpaceType.PUBLIC, position, arrayOf(TokenMineType.IMG), { token ->
            Thread {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(path, bounds)
                var w = if (width > 0) width else bounds.outWidth
                var h = if (height > 0) height else bounds.outHeight
                var file = File(path)
                if (maxSize > 0 && maxOf(w, h) > maxSize) {
                    val scale = maxSize.toFloat() / maxOf(w, h)
                    w = (w * scale).toInt()
                    h = (h * scale).toInt()
                    val bitmap = BitmapFactory.decodeFile(path)
                    if (bitmap != null) {
                        file = File(ImApplicationUtils.context().cacheDir, "upload_" + UUID.randomUUID() + ".jpg")
                        FileOutputStream(file).use {
                            Bitmap.createScaledBitmap(bitmap, w, h, true).compress(Bitmap.CompressFormat.JPEG, 90, it)
                        }
                    }
                }
                val key = position.value + "/" + UUID.randomUUID() + "." + file.extension.ifEmpty { "jpg" }
                val progress = UpProgressHandler { _, percent ->
                    ImCore.mainHandler.post { listener.onProgress((percent * 100).toInt()) }
                }
                uploadManager.put(file, key, token.imageToken, UpCompletionHandler { uploadedKey, info, _ ->
                    ImCore.mainHandler.post {
                        if (info.isOK) {
                            listener.onSuccess(QiNiuMediaInfoEntity().apply {
                                this.key = uploadedKey
                                this.width = w
                                this.height = h
                            })
                        } else {
                            listener.onFailure(info.error ?: "upload failed")
                        }
                    }
                }, UploadOptions(null, null, false, progress, null))
            }.start()
        }, { message -> ImCore.mainHandler.post { listener.onFailure(message) } })
    }
}

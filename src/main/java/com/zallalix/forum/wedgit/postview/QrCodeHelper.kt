/*
 * Encodes a string as a QR code with ZXing and shows it in the given ImageView as a square bitmap
 * 200 dp on each side. The encoder returns a BitMatrix, which is copied pixel by pixel into an
 * ARGB array and then into a new Bitmap. A null or empty input leaves the ImageView as it was, and
 * so does a WriterException, which is caught and ignored.
 */
package com.zallalix.forum.wedgit.postview

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.miterix.utilslibrary.DensityUtils
import java.util.Hashtable

class QrCodeHelper {
    companion object{
        /**
         * 输入一段字符转二维码并设置
         * 利用谷歌的zxing包生成二维码图片进行展示
         */
        fun showQrCode(mContext: Context, url: String?, iv: ImageView) {
            try {
                val writer = QRCodeWriter()
                // The size is converted from dp to pixels for the current screen density, and
                // width equals height, so the code is square.
                val width: Int = DensityUtils.dp2px(mContext, 200f)
                val height: Int = DensityUtils.dp2px(mContext, 200f)
                if (url != null && url != "" && url.length >= 1) {
                    val hst = Hashtable<EncodeHintType, String>()
                    // Tells the encoder to encode the text as UTF-8, so characters outside ASCII
                    // are kept.
                    hst[EncodeHintType.CHARACTER_SET] = "utf-8"
                    val bm: BitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hst)
                    // The buffer is row-major, so module (j, i) goes to index i * width + j; for
                    // example, x 3 and y 2 on a 400 px wide code lands at 803.
                    val pixels = IntArray(width * height)
                    for (i in 0 until height) {
                        for (j in 0 until width) {
                            if (bm.get(j, i)) {
                                // Set modules become opaque black and unset ones opaque white, as
                                // ARGB ints.
                                pixels[i * width + j] = -0x1000000
                            } else {
                                pixels[i * width + j] = -0x1
                            }
                        }
                    }
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                    iv.setImageBitmap(bitmap)
                }
            } catch (e: WriterException) {
            }
        }
    }
}

/*
 * Binds a list of DebugBean rows into a RecyclerView. Each row shows a label and a value, either
 * as plain text or inside a card with a copy action, plus an optional QR image. Rows appear only
 * after setData, because getItemCount reports zero while the list is null. onBindViewHolder picks
 * the plain or copyable layout for each row and routes the copy tap to copyDebugValue, which puts
 * the value on the clipboard. It renders codeImg through showQrCode.
 */
package com.zallalix.forum.activity.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.zallalix.forum.R
import com.zallalix.forum.entity.DebugBean
import com.miterix.utilslibrary.DensityUtils

import java.util.Hashtable

class DebugDetailInfoAdapter(private val context: Context):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Null until setData runs, and getItemCount turns null into zero rows, so onBindViewHolder is
     * not reached before data arrives.
     */
    private var beans: List<DebugBean>? = null

    /**
     * Copies the row's typeValue as plain text to the system clipboard and shows a short toast. A
     * null bean or a null typeValue copies an empty string, and the view argument is not read.
     */
    private fun copyDebugValue(bean: DebugBean?, view: View) {
        val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val value: String? = bean?.typeValue ?: ""
        val clipData = ClipData.newPlainText(null, value)
        clip.primaryClip = clipData
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
    }

    /**
     * Encodes url with ZXing's QRCodeWriter into a 200 dp square (converted to pixels) using a
     * UTF-8 character set, then copies the bit matrix into an ARGB_8888 bitmap on iv. A null or
     * empty url returns before anything is drawn. A WriterException is caught, and in both cases
     * iv keeps whatever it showed before.
     */
    fun showQrCode(url: String?, iv: ImageView) {
        try {
            val codeWidth = DensityUtils.dp2px(context, 200.0f)
            val codeHeight = DensityUtils.dp2px(context, 200.0f)
            if (null == url || "" == url || url.length < 1) {
                return
            }
            val hints: Hashtable<EncodeHintType, String> = Hashtable()
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8")
            // 图像数据转换，使用了矩阵转换
            val bitMatrix = QRCodeWriter().encode(
                url, BarcodeFormat.QR_CODE, codeWidth, codeHeight,
                hints
            )
            // One int per pixel, laid out row by row: pixel (x, y) sits at y * codeWidth + x, so
            // with codeWidth 400 the point x=3, y=2 lands at index 803.
            val pixels = IntArray(codeWidth * codeHeight)
            // 按照二维码的算法，逐个生成二维码的图片，两个for循环是图片横列扫描的结果
            for (y in 0 until codeHeight) {
                for (x in 0 until codeWidth) {
                    // Set modules and unset modules each get one of two fixed color values.
                    if (bitMatrix[x, y]) {
                        pixels[y * codeWidth + x] = -0x1000000
                    } else {
                        pixels[y * codeWidth + x] = -0x1
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            val bitmap = Bitmap.createBitmap(
                codeWidth,
                codeHeight,
                Bitmap.Config.ARGB_8888
            )
            // The stride of codeWidth matches the row-major layout of the pixels array filled
            // above.
            bitmap.setPixels(pixels, 0, codeWidth, 0, 0, codeWidth, codeHeight)
            iv.setImageBitmap(bitmap)
        } catch (e: WriterException) {
        }
    }

    /**
     * The cast to ItemHold holds because onCreateViewHolder only ever creates ItemHold.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean: DebugBean? = beans?.get(position)
        // 绑定到Item中
        (holder as ItemHold).descText.text = bean?.typeName


        // Each branch sets the visibility of cardView, valueText and copyView, so a recycled
        // holder never keeps the previous row's layout. The copy listener is replaced on every
        // bind and captures this row's bean.
        if (bean?.isHasCopy == true) {
            holder.nameText.text= bean.typeValue
            holder.cardView.visibility = View.VISIBLE
            holder.valueText.visibility = View.GONE
            holder.copyView.visibility = View.VISIBLE
            holder.copyView.setOnClickListener(View.OnClickListener {
                copyDebugValue(
                    bean,
                    it
                )
            })
        } else {
            holder.valueText.text=bean?.typeValue
            holder.valueText.visibility = View.VISIBLE
            holder.cardView.visibility = View.GONE
            holder.copyView.visibility = View.GONE
        }

        // The QR image is only set when codeImg is non-empty; otherwise it is cleared so a recycled
        // holder does not show the previous row's code.
        if (!TextUtils.isEmpty(bean?.codeImg))
            showQrCode(bean?.codeImg, holder.codeImage)
        else
            holder.codeImage.setImageDrawable(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemHold(
            LayoutInflater.from(context).inflate(
                R.layout.item_debug_info_detail,
                parent,
                false
            )
        )

    override fun getItemCount(): Int  = beans?.size?:0

    /**
     * Stores the given list itself and redraws every row, with no per-item diffing.
     */
    fun setData(data: List<DebugBean>) {
        this.beans = data
        notifyDataSetChanged()
    }


    inner class ItemHold(itemView: View):RecyclerView.ViewHolder(itemView){
        var descText: TextView = itemView.findViewById(R.id.des_debug_info_item)
        var valueText: TextView =itemView.findViewById(R.id.value_debug_info_item)
        var cardView: CardView = itemView.findViewById(R.id.card_debug_info_item)
        var nameText: TextView = itemView.findViewById(R.id.name_debug_info_item)
        var copyView: TextView = itemView.findViewById(R.id.copy_debug_info_item)
        var codeImage: ImageView = itemView.findViewById(R.id.codeIv_debug_info_item)
    }
}

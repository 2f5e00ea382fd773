/*
 * Draws an integer as a row of digit images, one bitmap per decimal digit, laid left to right from
 * the top-left corner. The constructor decodes the ten images once into digitBitmaps. onMeasure
 * sizes the view to the summed widths and the tallest height of the current digits. onDraw places
 * each digit at the summed widths of the digits before it.
 */
package com.zallalix.forum.wedgit.LikeJet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zallalix.forum.R
import kotlin.math.max

class LikeNumber : AppCompatImageView {

    private var value = 0
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Indexed by digit value, so the character '7' draws digitBitmaps[7].
     */
    private var digitBitmaps: Array<Bitmap?> = arrayOfNulls(10) // 存储0-9的Bitmap

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    private var resourceIds : Array<Int>? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        resourceIds = arrayOf(
            R.mipmap.icon_like_num_0, R.mipmap.icon_like_num_1, R.mipmap.icon_like_num_2,
            R.mipmap.icon_like_num_3, R.mipmap.icon_like_num_4, R.mipmap.icon_like_num_5,
            R.mipmap.icon_like_num_6, R.mipmap.icon_like_num_7, R.mipmap.icon_like_num_8,
            R.mipmap.icon_like_num_9
        )
        // Array position must match the digit, because index i of resourceIds fills
        // digitBitmaps[i].
        resourceIds?.forEachIndexed { index, i ->
            digitBitmaps[index] = BitmapFactory.decodeResource(context.resources, i)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 将int数字转为字符串
        val numberString = value.toString()

        numberString.forEachIndexed { index, digit ->

            var x = 0f
            var y = 0f
            // The first digit sits at x = 0 and each later one at the sum of the widths before it;
            // for "305" with widths 10, 12 and 11, '0' goes at 10 and '5' at 22.
            if (index >= 1){
                // 累加前面各位数字的宽度，作为当前位的X位置
                val tem = 1..index
                for (i in tem){
                    val value = numberString[i-1].toString().toInt()
                    val digitBitmap = digitBitmaps[value]
                    x += digitBitmap?.width!!
                }
            }

            val value = digit.toString().toInt()
            val digitBitmap = digitBitmaps[value]

            digitBitmap?.let {
                // 绘制Bitmap
                canvas.drawBitmap(it, x, y, paint)
            }

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size comes only from the bitmaps: the incoming measure specs are not consulted, and
        // setMeasuredDimension replaces whatever super measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 计算所有Bitmap组合后的总宽度和高度
        val numberString = value.toString()
        var totalWidth = 0
        var maxHeight = 0

        numberString.forEach { digit ->
            val value = digit.toString().toInt()
            val bitmap = digitBitmaps[value]
            bitmap?.let {
                totalWidth += it.width
                maxHeight = max(maxHeight, it.height)
            }
        }
        // 设置测量尺寸
        setMeasuredDimension(totalWidth, maxHeight)
    }


    fun setNumber(num : Int){
        value = num
        invalidate()
        // Both calls are needed, because the digit count, and so the width, can change with the
        // new value.
        requestLayout()
    }
}

/*
 * Draws a label with an icon bitmap at its left edge and a rounded background behind the text.
 * updateBounds derives all geometry from text size, padding, border and the icon's aspect ratio.
 * draw and the intrinsic-size methods only read that cached geometry, so any change to the text or
 * icon must be followed by updateBounds, as setContent does.
 */
package label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miterix.utilslibrary.DensityUtils;

/**
 * 一个带图片的标签
 */
public class ImageLabelDrawable extends Drawable {
    public Context context;
    public Paint backgroundPaint;
    public Paint textPaint;
    public RectF bounds;
    public Bitmap icon; // 图标
    public Rect iconSource;      // 图标的取样范围
    public Rect iconDestination; // 图标绘制的范围
    public RectF textBounds; // 文字的绘制范围
    public int contentHeight; // 文字外边框的高，也是图标绘制的高
    public int iconWidth; // 图标绘制的宽
    public Paint.FontMetricsInt fontMetrics;

    public static final String TAG = "";

    //边框的宽度
    public int borderWidth;

    //圆角的半径
    public int cornerRadius;
    //水平方向的内边距
    public int paddingX;
    //垂直方向的内边距
    public int paddingY;
    public String text;

    /**
     * Sets no fields, so paints, text and icon must be assigned before updateBounds or draw is
     * used.
     */
    public ImageLabelDrawable() {
    }

    /**
     * Defaults: 12sp text, 2dp corner radius, 3dp padding on both axes, and a filled background.
     */
    public ImageLabelDrawable(Context context, String text, int textColor, int bgColor,int iconRes) {
        this(context, text, textColor, DensityUtils.sp2px(context, 12f), bgColor, DensityUtils.dp2px(context, 2f),
                DensityUtils.dp2px(context, 3f), DensityUtils.dp2px(context, 3f), true,iconRes);
    }

    /**
     * @param text         标签文字
     * @param textColor    文字颜色
     * @param textSize     文字大小
     * @param bgColor      背景颜色
     * @param cornerRadius 圆角尺寸
     * @param paddingX     水平方向上的内边距
     * @param paddingY     垂直方向上的内边距
     * @param filled       是否填充整个背景
     * @param iconRes       图标id
     */
    public ImageLabelDrawable(Context context, String text, int textColor,
                         int textSize, int bgColor, int cornerRadius,
                         int paddingX, int paddingY, boolean filled, int iconRes) {
        this.context = context;
        this.text = text;
        this.cornerRadius = cornerRadius;
        this.paddingX = paddingX;
        this.paddingY = paddingY;


        // The icon is decoded at its resource size; updateBounds scales only its drawn size.
        icon = BitmapFactory.decodeResource(context.getResources(), iconRes);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(bgColor);
        backgroundPaint.setAntiAlias(true);
        // In outline mode the 1px stroke is taken out of the padding instead of enlarging the
        // label.
        if (filled) {
            backgroundPaint.setStyle(Paint.Style.FILL);
            borderWidth = 0;
        } else {
            backgroundPaint.setStyle(Paint.Style.STROKE);
            borderWidth = 1;
            backgroundPaint.setStrokeWidth(1);
            this.paddingX -= borderWidth;
            this.paddingY -= borderWidth;
        }
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        // Cached once; it depends only on text size, which no method changes after construction.
        fontMetrics = textPaint.getFontMetricsInt();
        updateBounds();
    }

    /**
     * Background starts at half the icon width so the icon's right half overlaps it. It ends at
     * iconWidth plus text width plus twice paddingX. textBounds is the same box without the icon,
     * starting at the origin. Example: iconWidth 28, text width 50, paddingX 6, borderWidth 0
     * gives a bounds left of 14 and a right of 90.
     */
    public final void updateBounds() {
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // contentHeight is the measured text height plus vertical padding, for example 16 + 2*6 =
        // 28. The icon is scaled to that height keeping its ratio with integer division, so a
        // 60x30 icon becomes 56 wide.
        contentHeight = textBounds.height() + 2 * paddingY;
        iconWidth = (icon.getWidth() * contentHeight) / icon.getHeight(); // 根据比例计算绘制的宽度
        iconSource = new Rect(0, 0, icon.getWidth(), icon.getHeight());//设置图标取样范围
        iconDestination = new Rect(0, 0, iconWidth, contentHeight);//设置图标绘制范围

        // 文字范围，不含图标
        this.textBounds = new RectF(borderWidth / 2f, borderWidth / 2f,
                borderWidth / 2f + textBounds.width() + 2 * paddingX,
                borderWidth / 2f + textBounds.height() + 2 * paddingY);
        // 背景从图标中间开始，向右延伸出图标的宽度
        bounds = new RectF(borderWidth / 2f + iconWidth / 2, borderWidth / 2f,
                borderWidth / 2f + iconWidth + textBounds.width() + 2 * paddingX,
                borderWidth / 2f + textBounds.height() + 2 * paddingY);
    }

    /**
     * Replaces text, colors and icon, then recomputes geometry. It does not call invalidateSelf,
     * so the host must redraw to show the change.
     */
    public void setContent(String text, int textColor, int bgColor,int iconRes) {
        textPaint.setColor(textColor);
        backgroundPaint.setColor(bgColor);
        this.text = text;
        icon = BitmapFactory.decodeResource(context.getResources(), iconRes);
        updateBounds();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Order matters: background, then text, then icon on top. The text x is shifted right by
        // iconWidth. The baseline is the text box's center minus half of (bottom + top) font
        // metrics, minus 1px, which centers the glyphs vertically.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
        // 绘制文字时 修改它的x轴，使它不遮盖图标
        canvas.drawText(text, iconWidth + textBounds.centerX() + borderWidth / 2f, textBounds.centerY() -
                fontMetrics.bottom / 2f - fontMetrics.top / 2f - 1, textPaint);
        // The icon is scaled from iconSource into iconDestination at the origin and drawn without
        // a paint.
        canvas.drawBitmap(icon, iconSource, iconDestination, null);
    }

    /**
     * Alpha and color filters are ignored; each paint keeps its own color.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public int getIntrinsicWidth() {
        // bounds starts at iconWidth/2, so adding that half back gives the full width including
        // the icon. In the example above: 76 + 0 + 14 = 90.
        return (int) (bounds.width() + borderWidth + iconWidth / 2);
    }

    @Override
    public int getIntrinsicHeight() {
        // The icon is contentHeight tall, the same as the text box, so the box height plus border
        // covers it.
        return (int) (bounds.height() + borderWidth);
    }
}

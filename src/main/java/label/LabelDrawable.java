/*
 * Draws a rounded text label, filled or outlined, with an optional close-arrow bitmap right of the
 * text when arrowMode is positive. Every constructor funnels into the full one, which sets up both
 * paints and calls updateBounds. updateBounds caches the text measurement and background rectangle
 * that draw and the intrinsic-size methods read. setLabel and setLabelColors, used by the
 * hex-color subclasses in this package, change content and then recompute those bounds.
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

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

/**
 * 标签
 */
public class LabelDrawable extends Drawable {
    public static final String TAG = "LabelDrawable";
    public Context context;
    public Paint backgroundPaint;
    public Paint textPaint;
    public RectF bounds;
    public Bitmap closeArrowBitmap;
    public Rect textBounds; //文字的占位
    public Paint.FontMetricsInt fontMetrics;

    //边框的宽度
    public int borderWidth;

    //圆角的半径
    public int cornerRadius;
    //水平方向的内边距
    public int paddingX;
    //垂直方向的内边距
    public int paddingY;
    //小箭头和文字的间距
    public int arrowGap;
    public String text;

    // 0：不带小箭头 大于0：带关掉广告的小箭头
    public int arrowMode;

    /**
     * @param text      标签文字
     * @param textColor 文字颜色
     * @param bgColor   背景颜色
     * @param filled    是否填充整个背景
     */
    public LabelDrawable(Context context, String text, int textColor, int bgColor, boolean filled) {
        // Defaults: no arrow, 11dp text (dp, not sp), 2dp corners and 3dp vertical padding.
        // Horizontal padding is 5dp for text longer than one character and 3dp for a single
        // character. text must be non-null, since its length is read here.
        this(context, 0, text, textColor, DensityUtils.dp2px(context, 11f),
                bgColor, DensityUtils.dp2px(context, 2f),
                text.length() > 1 ? DensityUtils.dp2px(context, 5f) : DensityUtils.dp2px(context, 3f),
                DensityUtils.dp2px(context, 3f), filled);
    }

    /**
     * @param text      标签文字
     * @param textColor 文字颜色
     * @param bgColor   背景颜色
     * @param filled    是否填充整个背景
     */
    public LabelDrawable(Context context, int arrowMode, String text, int textColor, int bgColor, boolean filled) {
        // Same defaults as above, but the caller picks arrowMode.
        this(context, arrowMode, text, textColor, DensityUtils.dp2px(context, 11f),
                bgColor, DensityUtils.dp2px(context, 2f),
                text.length() > 1 ? DensityUtils.dp2px(context, 5f) : DensityUtils.dp2px(context, 3f),
                DensityUtils.dp2px(context, 3f), filled);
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
     */
    public LabelDrawable(Context context, int arrowMode, String text, int textColor,
                         int textSize, int bgColor, int cornerRadius,
                         int paddingX, int paddingY, boolean filled) {
        this.context = context;
        this.text = text;
        this.arrowMode = arrowMode;
        this.cornerRadius = cornerRadius;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        // The arrow gap is always 20dp, whatever the arguments.
        this.arrowGap = DensityUtils.dp2px(context, 20f);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(bgColor);
        backgroundPaint.setAntiAlias(true);
        // Outline mode draws a 1px stroke and subtracts that pixel from both paddings.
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
     * Measures the text's tight bounds. With an arrow, the box widens by the bitmap width plus
     * arrowGap: text 40, paddingX 10, arrow 12 and gap 40 give 40 + 20 + 12 + 40 = 112. The arrow
     * bitmap is decoded again on every call while arrowMode > 0.
     */
    public final void updateBounds() {
        textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        if (arrowMode > 0){
            closeArrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.close_ad_arrow);
            int arrowWidth = closeArrowBitmap.getWidth();
            bounds = new RectF(borderWidth / 2f, borderWidth / 2f,
                    borderWidth / 2f + textBounds.width() + 2 * paddingX + closeArrowBitmap.getWidth() + arrowGap,
                    borderWidth / 2f + textBounds.height() + 2 * paddingY);
        }else {
            bounds = new RectF(borderWidth / 2f, borderWidth / 2f,
                    borderWidth / 2f + textBounds.width() + 2 * paddingX,
                    borderWidth / 2f + textBounds.height() + 2 * paddingY);
        }
    }

    /**
     * Changes text and background color only; the text color is kept. invalidateSelf is not
     * called, so the host must redraw.
     */
    public void setLabel(String text, int bgColor) {
        backgroundPaint.setColor(bgColor);
        this.text = text;
        updateBounds();
    }

    /**
     * Takes the background color before the text color. Callers in the subclasses rely on this
     * order.
     */
    public void setLabelColors(String text, int bgColor, int textColor) {
        backgroundPaint.setColor(bgColor);
        textPaint.setColor(textColor);
        this.text = text;
        updateBounds();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The background is drawn before the text and arrow so it does not cover them.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
        if (arrowMode > 0) {
            // The text center moves left by half the arrow width, using integer division, so text
            // and arrow share the box. The baseline formula centers the glyphs vertically.
            canvas.drawText(text, bounds.centerX() - closeArrowBitmap.getWidth()/2, bounds.centerY() -
                    fontMetrics.bottom / 2f - fontMetrics.top / 2f - 1, textPaint);
            Paint rectPaint = new Paint();
            // Arrow x is textBounds.right plus arrowGap. textBounds comes from getTextBounds and
            // is relative to the text origin, not the box. Arrow y centers it in bounds: a box 30
            // high with a 12px arrow puts the top at bounds.top + 9.
            canvas.drawBitmap(closeArrowBitmap,
                    textBounds.right + arrowGap,
                    (bounds.height() - closeArrowBitmap.getHeight()) / 2 + bounds.top,
                    rectPaint);
        } else {
            // Without an arrow the text is centered horizontally in the box.
            canvas.drawText(text, bounds.centerX(), bounds.centerY() -
                    fontMetrics.bottom / 2f - fontMetrics.top / 2f - 1, textPaint);
        }
    }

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
        // bounds starts at half the border, and a 1px stroke reaches half a pixel past each edge,
        // so the border is added to cover both sides.
        return (int) (bounds.width() + borderWidth);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (bounds.height() + borderWidth);
    }

    /**
     * Sets no fields, so paints, text and bounds must be assigned before updateBounds or draw is
     * used.
     */
    public LabelDrawable() {
    }
}

/*
 * Draws a rounded rectangle or a circle, filled with one color or a left-to-right gradient, with a
 * blurred drop shadow painted underneath. The Builder collects shape, colors and shadow settings
 * and passes them to the constructor, which sets up the shadow and fill paints. The static
 * applyBackground helpers build one and install it as a view's background. setBounds computes the
 * shape rectangle that draw uses, so bounds must be set before drawing.
 */
package com.zallalix.forum.wedgit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class ShadowBackgroundDrawable extends Drawable {

	public final static int SHAPE_RECT = 1;
	public final static int SHAPE_OVAL = 2;

	public int cornerRadius;

	@ColorInt
	public int[] colors;

	/** 填充工具 */
	public Paint fillPaint;

	/** 阴影工具 */
	public Paint shadowPaint;

	/** 阴影半径 */
	public int shadowRadius;

	public int shapeType;

	/** 背景Bounds */
	public RectF shapeBounds;

	/** x偏移 */
	public int shadowDx;

	/** y偏移 */
	public int shadowDy;

	/**
	 * Builder
	 */
	static public class Builder {
		/**
		 * Any value other than SHAPE_RECT draws a circle.
		 */
		public int shapeType = SHAPE_RECT;
		/**
		 * Defaults: 12 px corners, an 18 px shadow blur, no offset and a transparent fill.
		 */
		public int cornerRadius = 12;
		public int shadowColor = Color.parseColor("#4d000000");
		public int shadowRadius = 18;
		public int shadowDx = 0;
		public int shadowDy = 0;

		@ColorInt
		public int[] colors = new int[] { Color.TRANSPARENT };

		public Builder() {
		}

		/**
		 * 构造
		 * 
		 * @return ShadowBackgroundDrawable
		 */
		public ShadowBackgroundDrawable build() {
			return new ShadowBackgroundDrawable(shapeType, colors, cornerRadius, shadowColor, shadowRadius, shadowDx,
					shadowDy);
		}

		/**
		 * 设置填充颜色
		 * 
		 * @param color
		 *            填充颜色
		 * @return Builder
		 */
		public Builder setColor(@ColorInt int color) {
			// Writes into the current array in place, so after setColors it changes the caller's
			// array.
			colors[0] = color;
			return this;
		}

		/**
		 * 设置填充颜色
		 * 
		 * @param colors
		 *            填充颜色列表
		 * @return Builder
		 */
		public Builder setColors(@ColorInt int[] colors) {
			// One entry gives a solid fill; two or more give an evenly spaced gradient.
			this.colors = colors;
			return this;
		}

		/**
		 * 阴影x的偏移量
		 * 
		 * @param shadowDx
		 *            x偏移量
		 * @return Builder
		 */
		public Builder setShadowDx(int shadowDx) {
			this.shadowDx = shadowDx;
			return this;
		}

		/**
		 * 阴影y的偏移量
		 * 
		 * @param shadowDy
		 *            y偏移量
		 * @return Builder
		 */
		public Builder setShadowDy(int shadowDy) {
			this.shadowDy = shadowDy;
			return this;
		}

		/**
		 * 设置阴影颜色
		 * 
		 * @param shadowColor
		 *            阴影颜色
		 * @return Builder
		 */
		public Builder setShadowColor(int shadowColor) {
			this.shadowColor = shadowColor;
			return this;
		}

		/**
		 * 设置阴影半径
		 * 
		 * @param shadowRadius
		 *            阴影半径
		 * @return Builder
		 */
		public Builder setShadowRadius(int shadowRadius) {
			this.shadowRadius = shadowRadius;
			return this;
		}

		/**
		 * 设置形状
		 * 
		 * @param shapeType
		 *            形状类型
		 * @return Builder
		 */
		public Builder setShapeType(int shapeType) {
			this.shapeType = shapeType;
			return this;
		}

		/**
		 * 设置圆角的圆弧度
		 * 
		 * @param cornerRadius
		 *            弧度
		 * @return Builder
		 */
		public Builder setCornerRadius(int cornerRadius) {
			this.cornerRadius = cornerRadius;
			return this;
		}
	}

	public static void applyBackground(View view, int color, int cornerRadius, int shadowColor, int shadowRadius,
			int shadowDx, int shadowDy) {
		ShadowBackgroundDrawable drawable = new Builder()
				.setColor(color)
				.setCornerRadius(cornerRadius)
				.setShadowColor(shadowColor)
				.setShadowRadius(shadowRadius)
				.setShadowDx(shadowDx)
				.setShadowDy(shadowDy)
				.build();
		// Paint.setShadowLayer on shapes needs software rendering on many Android versions, so the
		// view is switched to a software layer before the drawable is attached.
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		ViewCompat.setBackground(view, drawable);
	}

	public static void applyBackground(View view, int shapeType, int color, int cornerRadius,
			int shadowColor, int shadowRadius,
			int shadowDx, int shadowDy) {
		ShadowBackgroundDrawable drawable = new Builder()
				.setShapeType(shapeType)
				.setColor(color)
				.setCornerRadius(cornerRadius)
				.setShadowColor(shadowColor)
				.setShadowRadius(shadowRadius)
				.setShadowDx(shadowDx)
				.setShadowDy(shadowDy)
				.build();
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		ViewCompat.setBackground(view, drawable);
	}

	public static void applyBackground(View view, int[] colors, int cornerRadius, int shadowColor, int shadowRadius,
			int shadowDx, int shadowDy) {
		ShadowBackgroundDrawable drawable = new Builder()
				.setColors(colors)
				.setCornerRadius(cornerRadius)
				.setShadowColor(shadowColor)
				.setShadowRadius(shadowRadius)
				.setShadowDx(shadowDx)
				.setShadowDy(shadowDy)
				.build();
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		ViewCompat.setBackground(view, drawable);
	}

	public static void applyBackground(View view, int cornerRadius, @ColorInt int shadowColor,
			int shadowRadius,
			int shadowDx, int shadowDy) {
		// No fill color is set, so the Builder's transparent default leaves only the shadow to
		// show.
		ShadowBackgroundDrawable drawable = new Builder()
				.setCornerRadius(cornerRadius)
				.setShadowColor(shadowColor)
				.setShadowRadius(shadowRadius)
				.setShadowDx(shadowDx)
				.setShadowDy(shadowDy)
				.build();
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		ViewCompat.setBackground(view, drawable);
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		// With null colors, the fill paint keeps whatever color or shader it already has; a
		// gradient is rebuilt on every draw from the current bounds.
		if (colors != null) {
			if (colors.length == 1) {
				fillPaint.setColor(colors[0]);
			} else {
				// The start and end y are equal, so the gradient runs horizontally across the
				// shape.
				fillPaint.setShader(new LinearGradient(
						shapeBounds.left,
						shapeBounds.height() / 2,
						shapeBounds.right,
						shapeBounds.height() / 2,
						colors,
						null,
						Shader.TileMode.CLAMP));
			}
		}
		// The shadow is drawn first and the fill over it, so the fill covers the shadow inside the
		// shape.
		if (shapeType == SHAPE_RECT) {
			canvas.drawRoundRect(shapeBounds, cornerRadius, cornerRadius, shadowPaint);
			canvas.drawRoundRect(shapeBounds, cornerRadius, cornerRadius, fillPaint);
		} else {
			// The radius is half the shorter side, so the circle fits inside the bounds.
			canvas.drawCircle(shapeBounds.centerX(), shapeBounds.centerY(), Math.min(shapeBounds.width(), shapeBounds.height()) / 2, shadowPaint);
			canvas.drawCircle(shapeBounds.centerX(), shapeBounds.centerY(), Math.min(shapeBounds.width(), shapeBounds.height()) / 2, fillPaint);
		}

	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int i) {
		// Only the shadow paint receives the alpha; the fill is unchanged.
		shadowPaint.setAlpha(i);
	}

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		super.setBounds(left, top, right, bottom);
		// Insets by shadowRadius to leave room for the blur and shifts against the offset.
		// Example: bounds 0,0,200,100 with radius 18, dx 0 and dy 4 give (18, 14, 182, 78).
		shapeBounds = new RectF(left + shadowRadius - shadowDx, top + shadowRadius - shadowDy,
				right - shadowRadius - shadowDx, bottom - shadowRadius - shadowDy);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		// Only the shadow paint receives the filter.
		shadowPaint.setColorFilter(colorFilter);
	}

	public ShadowBackgroundDrawable(
			int shapeType,
			@ColorInt int[] colors,
			int cornerRadius,
			@ColorInt int shadowColor,
			int shadowRadius,
			int shadowDx,
			int shadowDy) {
		super();
		this.shapeType = shapeType;
		this.colors = colors;
		this.cornerRadius = cornerRadius;
		this.shadowRadius = shadowRadius;
		this.shadowDx = shadowDx;
		this.shadowDy = shadowDy;

		shadowPaint = new Paint();
		// The paint's own color is transparent; what it adds is the shadow layer set below.
		shadowPaint.setColor(Color.TRANSPARENT);
		shadowPaint.setAntiAlias(true);
		// 绘制阴影
		shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
		shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

		// The fill color or shader is applied in draw, not here.
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
	}

}

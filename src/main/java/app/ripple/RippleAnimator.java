/*
 * Animates a bitmap region breaking into dots over a 0-to-1 value lasting 500 ms. The constructor
 * samples one colored Particle per 8-pixel cell of focusRect. While the animation is started, each
 * draw call advances every particle and paints it as a circle. It then invalidates the view, which
 * triggers the next draw.
 */
package app.ripple;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class RippleAnimator extends ValueAnimator {

	public static final int DURATION_MS = 500;

	public Paint paint = new Paint();

	public View view;
	public Particle[][] cells;

	public RippleAnimator(View view, Bitmap bitmap, Rect focusRect) {
		this.view = view;
		setFloatValues(0f, 1f);
		setDuration(DURATION_MS);
		cells = buildCells(bitmap, focusRect);
	}

	public void draw(Canvas canvas) {
		if (!isStarted()) {
			return;
		}

		for (Particle[] particleArray : cells) {
			for (Particle partical : particleArray) {
				partical.animate((Float) getAnimatedValue());
				paint.setColor(partical.color);
				// The particle's alpha scales the color's own alpha.
				paint.setAlpha((int) (Color.alpha(partical.color) * partical.alpha));
				canvas.drawCircle(partical.centerX, partical.centerY, partical.radius, paint);
			}
		}
		// Requesting another redraw keeps frames coming until isStarted turns false.
		view.invalidate();
	}

	public final Particle[][] buildCells(Bitmap bitmap, Rect focusRect) {
		Particle[][] pixels;

		int focusWidth  = focusRect.width();
		int focusHeight = focusRect.height();
		int localStep = Particle.CELL_SIZE;
		// focusRect must be at least 8 pixels each way, or the divisions below are by zero. A
		// 160x80 rect on a 320x160 bitmap gives 20x10 cells with a stride of 16, so cell (2, 1)
		// samples pixel (32, 16).
		int width = focusWidth / localStep;
		int height = focusHeight / localStep;
		int bw = bitmap.getWidth()/width;
		int bh = bitmap.getHeight()/height;
		pixels = new Particle[height][width];
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {

				int color = bitmap.getPixel(j*bw, i*bh);
				Point index = new Point(j, i);
				Particle particle = Particle.create(color, focusRect, index);
				pixels[i][j] = particle;
			}
		}
		return pixels;
	}

	@Override
	public void start() {
		super.start();
		view.invalidate();
	}
}

/*
 * One dot of a dissolve effect. create places the dot on an 8-pixel grid inside bounds. animate
 * runs every frame with the progress and changes position, size and opacity in place, so the
 * changes build up.
 */
package app.ripple;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

public class Particle {

	public static final int CELL_SIZE = 8;
	public static Random random = new Random();

	public int color;
	public float radius;
	public float centerX;
	public float centerY;
	public float alpha;

	public Rect bounds;

	public static Particle create(int color, Rect bounds, Point cellIndex) {
		int column = cellIndex.y;
		int row = cellIndex.x;
		Particle particle = new Particle();
		particle.bounds = bounds;
		particle.color = color;
		particle.alpha = 1f;
		particle.radius = (float) CELL_SIZE;
		// The index's x sets the horizontal offset. Index (3, 2) in bounds starting at (100, 50)
		// gives the center (124, 66).
		particle.centerX = (float) (row * CELL_SIZE + bounds.left);
		particle.centerY = (float) (column * CELL_SIZE + bounds.top);
		return particle;
	}

	public void animate(float value) {
		// Random.nextInt needs a positive bound, so bounds must be at least 1 pixel wide and 2
		// high.
		float spread = random.nextInt(bounds.width()) * value;
		centerX += (random.nextFloat() - 0.5f) * spread;
		centerY += random.nextInt(bounds.height() / 2) * value;
		radius -= random.nextInt(2) * value;
		alpha = (1 - value) * (random.nextFloat() + 1);
	}
}

/*
 * Mutable float point with public x and y; the accessors read and write those fields directly.
 */
package app.geometry;

/**
 * 坐标
 */
public class Coordinate{
	public float x, y;
	
	public Coordinate() {
	}
	
	public float getY() {
		return y;
	}
	
	public float getX() {
		return x;
	}
	
	public void setY(float y) {
		this.y = y;
	}
	
	public void setX(float x) {
		this.x = x;
	}
}

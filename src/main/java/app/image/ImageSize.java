/*
 * Mutable width and height holder filled by the size readers; the int constructor ignores its
 * argument, so both fields start at 0.
 */
package app.image;

public class ImageSize {
    public int width;
    public int height;

    public ImageSize() {
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public ImageSize(int value) {
    }
}

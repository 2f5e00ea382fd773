/*
 * Holder for an image's width, height and MIME type, filled by the BitmapCompressor readers.
 */
package image;

public class ImageInfo {
    /**
     * Fields are public and also have setters. New objects start with 0 sizes and a null mimeType.
     */
    public int height;
    public int width;
    public String mimeType;

    public ImageInfo() {
    }

    public int getHeight() {
        return height;
    }
    public String getMimeType() {
        return mimeType;
    }
    public int getWidth() {
        return width;
    }
    public void setHeight(int height) {
        this.height = height;
    }
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
    public void setWidth(int width) {
        this.width = width;
    }

    // 参数不使用
    public ImageInfo(int ignored) {
    }
}

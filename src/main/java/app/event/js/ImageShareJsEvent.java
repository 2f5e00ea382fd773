/*
 * BaseJsEvent subclass holding image-share parameters: a type, level and count, sizes, radius and
 * offset, share text, three URLs and a label. They are set through two constructors, the setters
 * or the public fields.
 */
package app.event.js;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class ImageShareJsEvent extends BaseJsEvent {
    public int type;
    public int level;
    public int width;
    public int height;
    public int offset;
    public int radius;
    public String shareText;
    public String iconUrl;
    public String linkUrl;
    public String imageUrl;
    public String label;
    public int count;

    /**
     * Leaves offset at 0. The parameter order differs from the field order. Neighbouring arguments
     * of the same type, such as count and height or imageUrl and linkUrl, can be swapped without a
     * compile error.
     */
    public ImageShareJsEvent(int type, int count, int height, String label, int radius, int width, String imageUrl, String linkUrl, String iconUrl, String shareText, int level) {
        this.type = type;
        this.count = count;
        this.height = height;
        this.label = label;
        this.radius = radius;
        this.width = width;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.iconUrl = iconUrl;
        this.shareText = shareText;
        this.level = level;
    }

    public int getHeight() {
        return height;
    }

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getRadius() {
        return radius;
    }

    public String getShareText() {
        return shareText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public int getOffset() {
        return offset;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Same as the first constructor with offset inserted before level, so the last two ints are
     * offset then level. A call with eleven arguments resolves to the first constructor instead.
     */
    public ImageShareJsEvent(int type, int count, int height, String label, int radius, int width, String imageUrl, String linkUrl, String iconUrl, String shareText, int offset, int level) {
        this.type = type;
        this.count = count;
        this.height = height;
        this.label = label;
        this.radius = radius;
        this.width = width;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.iconUrl = iconUrl;
        this.shareText = shareText;
        this.offset = offset;
        this.level = level;
    }
}

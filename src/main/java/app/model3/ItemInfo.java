/*
 * Mutable holder for an item's name, page count, size and position, read and written through plain
 * getters and setters. Both constructors leave the fields at 0 or null, and the int argument of
 * the second is not stored.
 */
package app.model3;

public class ItemInfo {
    public int pageCount;
    public String name;
    public int size;
    public int position;

    public ItemInfo(){}

    public int getPageCount() {
        return pageCount;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public int getPosition() {
        return position;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ItemInfo(int i){}
}

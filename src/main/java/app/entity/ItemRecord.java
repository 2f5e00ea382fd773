/*
 * Mutable record of a position, a type code, title, content, count and an enabled flag, with no
 * logic beyond getters and setters. Both constructors leave every field at its default (ints 0,
 * strings null, enabled false), so callers must fill the record through the setters or direct
 * field writes.
 */
package app.entity;

public class ItemRecord {

    public int position;
    public int typeCode;
    public String content;
    public String title;
    public int count;
    public boolean enabled;

    public ItemRecord() {
    }

    public int getPosition() {
        return position;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ItemRecord(int i) {
    }
}

/*
 * A mutable holder for one int offset.
 */
package forum.model;

public class OffsetHolder {
    public int offset;

    /**
     * Starts at -1 rather than Java's default 0, which lets callers tell apart an offset that was
     * never set.
     */
    public OffsetHolder() {
        this.offset = -1;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}

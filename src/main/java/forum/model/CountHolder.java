/*
 * A mutable holder for one int count, reachable through the public field or the accessors.
 */
package forum.model;

public class CountHolder {
    public int count;

    public CountHolder() {}

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The int argument is ignored, so count stays 0, as with the no-argument constructor.
     */
    public CountHolder(int i) {}
}

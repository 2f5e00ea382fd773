/*
 * A mutable holder for one int index, which starts at 0.
 */
package forum.model;

public class IndexHolder {
    public int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

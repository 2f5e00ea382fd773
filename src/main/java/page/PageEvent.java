package page;

/**
 * Marks the page under tag; the int constructor ignores its argument.
 */
public class PageEvent {
    public String tag;

    public PageEvent(int i) {
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

package jsevent;

/**
 * The web page under tag moved to another page.
 */
public class PageChangeEvent {
    public String tag = "";
    public int page;

    public String getTag() {
        return tag;
    }

    public int getPage() {
        return page;
    }
}

/*
 * Mutable holder for one item's title, index, URL, status and position, reachable both as public
 * fields and through plain getters and setters.
 */
package bean;

public class ItemBean {
    public String title;
    public int index;
    public String url;
    /**
     * The int status and position carry no meaning in this class itself; setters store any value
     * unchecked.
     */
    public int status;
    public int position;

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

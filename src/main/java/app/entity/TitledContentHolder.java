/*
 * Holds a title, a content string and an enabled flag, all mutable through setters. Both
 * constructors leave every field at its default, with the strings null and enabled false, until
 * the setters fill them.
 */
package app.entity;

public class TitledContentHolder {

    public boolean enabled;
    public String title;
    public String content;

    public TitledContentHolder() {
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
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

    public TitledContentHolder(int i) {
    }
}

/*
 * BaseJsEvent subclass holding pid, title, content and extra strings, set together by the
 * constructor or one at a time through the setters.
 */
package app.event.js;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class PidPayloadJsEvent extends BaseJsEvent {
    public String title;
    public String content;
    public String extra;
    public String pid;

    /**
     * Argument order is pid, title, content, extra; all four are Strings, so a swapped pair still
     * compiles.
     */
    public PidPayloadJsEvent(String pid, String title, String content, String extra) {
        this.pid = pid;
        this.title = title;
        this.content = content;
        this.extra = extra;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getExtra() {
        return extra;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}

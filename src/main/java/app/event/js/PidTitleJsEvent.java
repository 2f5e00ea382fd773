/*
 * BaseJsEvent subclass holding a pid and a title string.
 */
package app.event.js;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class PidTitleJsEvent extends BaseJsEvent {
    public String title;
    public String pid;

    /**
     * pid comes first; both are Strings, so reversed arguments still compile.
     */
    public PidTitleJsEvent(String pid, String title) {
        this.pid = pid;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}

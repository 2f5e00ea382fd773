/*
 * BaseJsEvent subclass holding a code, a message and a title.
 */
package app.event.js;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class CodeMessageJsEvent extends BaseJsEvent{
    public String message;
    public int code;
    public String title;

    /**
     * Both constructors leave the fields at null and 0. They are filled through the setters or the
     * public fields.
     */
    public CodeMessageJsEvent() {
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CodeMessageJsEvent(int i) {
    }
}

/*
 * A popup event for the JavaScript bridge, carrying a URL, an int code, a title, content and a
 * callback name. It adds these to BaseJsEvent as public fields with plain accessors. Each field
 * keeps Java's default (null or 0) until it is set.
 */
package forum.model;

import com.cyrofen.base.entity.event.BaseJsEvent;

/**
 * Event posted from the JavaScript bridge.
 */
public class JsPopupEvent extends BaseJsEvent {
    public String url;
    public int code;
    public String title;
    public String jsCallbackName;

    public JsPopupEvent() {}

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Although it is declared after getContent and setContent, this is the field those two methods
     * use.
     */
    public String content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    /**
     * The int argument is ignored, so this builds the same empty event as the no-argument
     * constructor.
     */
    public JsPopupEvent(int i) {}
}

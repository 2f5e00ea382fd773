/*
 * BaseJsEvent subclass holding a text and a count.
 */
package app.event.js;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class TextCountJsEvent extends BaseJsEvent {
    public String text;
    public int    count;

    /**
     * Takes count before text, the reverse of the field order.
     */
    public TextCountJsEvent(int count, String text) {
        this.count = count;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

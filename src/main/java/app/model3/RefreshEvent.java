/*
 * Event carrying a single text string, set at construction and replaceable afterwards.
 */
package app.model3;

public class RefreshEvent {
    public String text;

    public RefreshEvent(String text) {
        this.text = text;
    }

    public String getText(){
        return text;
    }

    public void setText(String text){
        this.text = text;
    }
}

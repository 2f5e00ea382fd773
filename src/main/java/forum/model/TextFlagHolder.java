/*
 * Pairs a text string with a boolean flag. The text is given at construction and the flag starts
 * false until setFlag is called. Both can be changed afterwards.
 */
package forum.model;

public class TextFlagHolder {
    public String text;
    public boolean flag;

    public TextFlagHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setText(String text) {
        this.text = text;
    }
}

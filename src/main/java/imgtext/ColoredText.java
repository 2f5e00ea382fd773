/*
 * Mutable pair of a string and an int color, with emptiness and length checks that accept null
 * text.
 */
package imgtext;

import android.text.TextUtils;

public class ColoredText {
    public String text;
    public int color;

    public ColoredText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(text);
    }

    public int length() {
        // Null text and empty text both give 0, so callers need no null check of their own.
        return isEmpty() ? 0 : text.length();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "IMGText{" +
                "text='" + text + '\'' +
                ", color=" + color +
                '}';
    }
}

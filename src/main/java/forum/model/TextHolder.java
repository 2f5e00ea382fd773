package forum.model;

/**
 * Data holder for text data.
 *
 * <p> It provides getter and setter methods to access and modify the stored text.
 *
 * <p> Usage:
 * <pre>{@code
 * TextHolder holder = new TextHolder();
 * holder.setText("Hello, World!");
 * String text = holder.getText();
 * }
 * </pre>
 */
public class TextHolder {
    /**
     * The text string stored in this holder.
     */
    public String text;

    /**
     * Returns the text string stored in this holder.
     *
     * @return the text string.
     */
    public String getText() {
        // Returns the field as stored, so null comes back until a text has been set.
        return text;
    }

    /**
     * Sets the text string to be stored in this holder.
     *
     * @param text the text string to set.
     */
    public void setText(String text) {
        // Stores the reference unchecked; null and empty strings are accepted.
        this.text = text;
    }
}

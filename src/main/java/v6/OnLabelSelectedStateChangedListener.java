package v6;

/**
 * A label was selected or deselected, with the colour and background it now shows.
 */
public interface OnLabelSelectedStateChangedListener {
    void onLabelSelected(int position, String text, int textColor, int background);

    void onLabelDeselected(int position, String text, int textColor, int background);
}

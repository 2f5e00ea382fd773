package v6;

/**
 * A label that can be selected and deselected.
 */
public interface SelectableLabel {
    void onSelected();

    void onDeselected();
}

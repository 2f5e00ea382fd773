package popup;

/**
 * A {@link BasePopup} that is always shown against an anchor view.
 */
public abstract class AnchorPopup<T extends AnchorPopup<T>> extends BasePopup<T> {
}

package event;

/**
 * The like state of the item at position changed.
 */
public class ItemLikeStateEvent {
    public int position;
    public int likeState;

    public int getPosition() {
        return position;
    }

    public int getLikeState() {
        return likeState;
    }
}

package event;

/**
 * The like state of the short post at position changed; fromHotFragment tells the hot list it came
 * from there.
 */
public class PaiLikeChangedEvent {
    public int position;
    public int isLiked;
    public boolean fromHotFragment;

    public PaiLikeChangedEvent(int position, int isLiked) {
        this.position = position;
        this.isLiked = isLiked;
    }

    public int getPosition() {
        return position;
    }

    public int getIsLiked() {
        return isLiked;
    }
}

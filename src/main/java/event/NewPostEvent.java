package event;

/**
 * Whether the list under tag found new posts of the followed users (1). The short video page takes
 * it as the ShortVideoRedPointEvent of its red point.
 */
public class NewPostEvent extends ShortVideoRedPointEvent {

    public NewPostEvent(String tag, int newPost) {
        this.tag = tag;
        this.type = newPost;
    }

    public int getNewPost() {
        return type;
    }
}

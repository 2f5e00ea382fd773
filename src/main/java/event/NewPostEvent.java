package event;

/**
 * How many new posts the list under tag found.
 */
public class NewPostEvent {
    public String tag;
    public int newPost;

    public NewPostEvent(String tag, int newPost) {
        this.tag = tag;
        this.newPost = newPost;
    }

    public String getTag() {
        return tag;
    }

    public int getNewPost() {
        return newPost;
    }
}

package event;

/**
 * The new user name and rename card.
 */
public class UserNameEvent {
    public String userName;
    public String renameCard;

    public String getUserName() {
        return userName;
    }

    public String getRenameCard() {
        return renameCard;
    }
}

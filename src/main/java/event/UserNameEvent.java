package event;

/**
 * The new user name (as UsernameChangedEvent too) and rename card.
 */
public class UserNameEvent extends UsernameChangedEvent {
    public String userName;
    public String renameCard;

    public String getUserName() {
        return userName;
    }

    public String getRenameCard() {
        return renameCard;
    }
}

package event;

/**
 * The user name or the rename card changed.
 */
public class UserInfoChangedEvent {
    public String userName;
    public String renameCard;

    public UserInfoChangedEvent(String userName, String renameCard) {
        this.userName = userName;
        this.renameCard = renameCard;
    }
}

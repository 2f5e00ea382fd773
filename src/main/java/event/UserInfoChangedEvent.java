package event;

/**
 * The user name or the rename card changed. The int constructor ignores its argument.
 */
public class UserInfoChangedEvent {
    public String userName;
    public String renameCard;

    public UserInfoChangedEvent(int i) {
    }

    public UserInfoChangedEvent(String userName, String renameCard) {
        this.userName = userName;
        this.renameCard = renameCard;
    }
}

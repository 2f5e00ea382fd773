package event;

/**
 * The user name or the rename card changed. The user's detail page takes it as UserNameEvent, the
 * user's home page as UsernameChangedEvent.
 */
public class UserInfoChangedEvent extends UserNameEvent {

    public UserInfoChangedEvent(String userName, String renameCard) {
        this.userName = userName;
        this.username = userName;
        this.renameCard = renameCard;
    }
}

package event;

/**
 * The new user name.
 */
public class UsernameChangedEvent {
    public String username;

    public String getUsername() {
        return username;
    }
}

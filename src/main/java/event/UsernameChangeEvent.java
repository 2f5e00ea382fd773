package event;

/**
 * The new user name.
 */
public class UsernameChangeEvent {
    public String username;

    public String getUsername() {
        return username;
    }
}

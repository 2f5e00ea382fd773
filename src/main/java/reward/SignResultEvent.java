package reward;

/**
 * The sign result of a task for the web page under tag.
 */
public class SignResultEvent {
    public String tag = "";
    public int code;
    public String message;
}

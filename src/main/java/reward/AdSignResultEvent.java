package reward;

/**
 * The sign result of a rewarded task for the web page under tag.
 */
public class AdSignResultEvent {
    public String tag = "";
    public int status;
    public String message;
}

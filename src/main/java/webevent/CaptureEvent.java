package webevent;

/**
 * The scan result for the web page under tag, answered through functionName.
 */
public class CaptureEvent {
    public String tag = "";
    public String content;
    public String functionName;
}

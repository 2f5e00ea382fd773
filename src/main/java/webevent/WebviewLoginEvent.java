package webevent;

/**
 * Tells the web page under tag that login ended, answered through callbackName (functionName on
 * the search page).
 */
public class WebviewLoginEvent {
    public String tag = "";
    public String callbackName;
    public String functionName;
    public String message;

    public String getTag() {
        return tag;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public String getMessage() {
        return message;
    }
}

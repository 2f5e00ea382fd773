package webevent;

/**
 * Asks the web page under tag to run functionName.
 */
public class JsExecuteEvent {
    public String tag = "";
    public String functionName;

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}

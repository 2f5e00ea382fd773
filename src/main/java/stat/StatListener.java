/*
 * Callback for events that were logged or failed, each given an HTTP method code, a path, a type
 * id and a data id.
 */
package stat;

public interface StatListener {
    void onEventLogged(int httpMethod, String path, int typeId, int dataId);

    void onEventFailed(int httpMethod, String path, int typeId, int dataId);
}

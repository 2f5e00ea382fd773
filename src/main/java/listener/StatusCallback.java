package listener;

/**
 * The answer of a push setting request: the notify setting read, the setting saved, or an error
 * with the HTTP code.
 */
public interface StatusCallback {
    void onNotify(String notify);

    void onSuccess();

    void onError(int code, String message);
}

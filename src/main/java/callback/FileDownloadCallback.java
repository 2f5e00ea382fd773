package callback;

import okhttp3.Request;

/**
 * The end of a file download: onSuccess with the result (the saved path), or onFailure with the
 * error and a code.
 */
public abstract class FileDownloadCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onFailure(Request request, Exception e, int errorCode);
}

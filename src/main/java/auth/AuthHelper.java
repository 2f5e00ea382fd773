package auth;

import okhttp3.Request;

/**
 * The answer of a request: onResponse with the parsed result, onError when the request failed,
 * onAfter when it is over either way. The id tells the requests of one caller apart.
 */
public abstract class AuthHelper<T> {

    public final int id;

    public AuthHelper(int id) {
        this.id = id;
    }

    public abstract void onResponse(T response);

    public void onError(Request request, Exception e, int id) {
    }

    public void onAfter() {
    }
}

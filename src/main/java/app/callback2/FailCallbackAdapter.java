/*
 * Lets LoadCallback subclasses implement only onLoaded; start and failure default to doing
 * nothing.
 */
package app.callback2;

public abstract class FailCallbackAdapter implements LoadCallback {
    @Override
    public void onStart() {}
    @Override
    public void onFail(int code, String msg){};
}

/*
 * Reports an operation's start, finish and success; the nested adapter leaves start and finish
 * empty, so subclasses implement only onSuccess.
 */
package app.callback2;

public interface ResultListener {
    public void onStart();
    public void onFinish();
    public void onSuccess();
    public static abstract class ResultAdapter implements ResultListener {
        @Override
        public void onStart() {}
        @Override
        public void onFinish() {}
    }
}

package app.callback;

/**
 * Hands one loaded value back to its caller.
 */
public interface DataCallback<E> {
    void getData(E data);
}

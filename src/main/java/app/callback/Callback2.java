/*
 * Callback that passes one value of type E to its single accept method.
 */
package app.callback;

/**
 * @Description 单参数回调
 */
public interface Callback2<E> {
    void accept(E subscriber);
}

/*
 * A final class with one static entry point, init, whose body is empty.
 */
package app.live;

public final class PlayerHelper {

    /**
     * Does nothing.
     */
    public static void init() {}
}

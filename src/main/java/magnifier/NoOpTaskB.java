/*
 * Holds a static run method whose body does nothing.
 */
package magnifier;

public final class NoOpTaskB {

    public static void run() {
    }
}

/*
 * Holds a static run method whose body does nothing.
 */
package magnifier;

public final class NoOpTaskA {

    public static void run() {
    }
}

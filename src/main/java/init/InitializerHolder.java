/*
 * Holds one Initializer in static fields. getInitializer returns the one passed to setInitializer;
 * otherwise it creates a DefaultInitializer once, caches it and returns it, and those methods do
 * nothing.
 */
package init;

public class InitializerHolder {
    public static Initializer initializer;
    public static DefaultInitializer defaultInitializer;

    /**
     * Return instance of the lib initializer
     */
    public static Initializer getInitializer() {
        if (initializer != null) {
            return initializer;
        }
        if (defaultInitializer == null) {
            defaultInitializer = new DefaultInitializer();
        }
        return defaultInitializer;
    }

    /**
     * Set app specification initializer.
     */
    public static void setInitializer(Initializer initializer) {
        // Passing null makes getInitializer fall back to the default again.
        InitializerHolder.initializer = initializer;
    }
}

package lib.common.core.mode;

/**
 * How screens refresh on resume: type 1 reapplies the skin every time, any other type refreshes
 * the cached data instead.
 */
public class AppMode {
    public static int type = 0;
}

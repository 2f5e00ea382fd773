/*
 * Four separate zero-length long arrays shared as constants; with no elements, their contents
 * cannot change.
 */
package app.constants;

public final class EmptyLongArrays {
    public static final long[] EMPTY_VALUES_A = {};
    public static final long[] EMPTY_VALUES_B = {};
    public static final long[] EMPTY_VALUES_C = {};
    public static final long[] EMPTY_VALUES_D = {};
}

/*
 * Provides four public zero-length long arrays, which have no elements to change when shared.
 */
package app.arrays;

public final class EmptyLongArrays {
    public static final long[] emptyLongs1 = {};
    public static final long[] emptyLongs2 = new long[0];
    public static final long[] emptyLongs3 = new long[0];
    public static final long[] emptyLongs4 = new long[0];
}

/*
 * Compile-time constants for the push library: debug flag, package name and build type.
 */
package drararo;

public final class PushConstants {
    public static final boolean DEBUG = false;
    public static final String LIB_PACKAGE = "com.quadalio.oppolib";
    public static final String BUILD_TYPE = "release";

}

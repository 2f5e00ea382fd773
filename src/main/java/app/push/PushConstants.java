/*
 * Fixed settings for the push module: debug off, a package name and the release build type.
 */
package app.push;

public final class PushConstants {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.quadalio.push";
    public static final String BUILD_TYPE = "release";
}

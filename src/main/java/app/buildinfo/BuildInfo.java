/*
 * Compile-time constants marking a non-debug release build and naming its library package.
 */
package app.buildinfo;

public final class BuildInfo
{
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.chuckerteam.chucker";
    public static final String BUILD_TYPE = "release";
}

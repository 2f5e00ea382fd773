/*
 * Holds fixed build constants for the database library: its package name, a release build type,
 * and debug switched off.
 */
package app.dao;

public final class DbConfig {

    public static final String LIBRARY_PACKAGE_NAME = "com.miterix.dbhelper";

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}

/*
 * Compile-time flags: debug off, a package name string and a build type.
 */
package cache;

public final class CacheConfig2 {
  public static final boolean DEBUG = false;
  public static final String CACHE_PACKAGE = "com.cyrofen.cache";
  public static final String BUILD_TYPE = "release";
}

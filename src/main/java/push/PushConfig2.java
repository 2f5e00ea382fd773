/*
 * Compile-time push settings: a release build type, debug mode off and a push package name.
 */
package push;

public final class PushConfig2 {
    public static final String BUILD_TYPE = "release";
    public static final String PUSH_PACKAGE_NAME = "com.example.xiaomi_push";
    public static final boolean DEBUG_MODE = false;
}

package mileza;

/**
 * Build constants for this library; release build with DEBUG off.
 */
public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.quadalio.classifyinfolib";
    public static final String BUILD_TYPE = "release";
}

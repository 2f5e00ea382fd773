package app.push.vivo;

/**
 * <pre>
 *     desc   : VIVO module 编译时的配置信息
 * </pre>
 */
public final class BuildInfo {

    /**
     * These are fixed release values for the vivo push module.
     */
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.quadalio.vivolib";
    public static final String BUILD_TYPE = "release";
}

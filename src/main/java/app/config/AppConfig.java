package app.config;

/**
 * 图片模块的构建常量
 */
public final class AppConfig {
    /**
     * Fixed to release values; nothing here changes per build.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.quadalio.qfimage";
    public static final String BUILD_TYPE = "release";
}

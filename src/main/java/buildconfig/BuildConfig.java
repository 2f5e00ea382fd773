package buildconfig;

public final class BuildConfig {

    /**
     * 是否为debug模式
     */
    public static final boolean DEBUG = false;

    /**
     * application id
     */
    public static final String APPLICATION_ID = "com.quadalio.qqlib";
    /**
     * 构建构成
     */
    public static final String BUILD_TYPE = "release";
}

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

    /**
     * Whether the third-party SDKs (push, share, statistics) are on; screens skip their calls when off.
     */
    public static boolean enabled = true;

    /** The icon notifications show in the status bar. */
    public static int smallIcon = com.zallalix.forum.R.mipmap.ic_notification;

    private static final AppConfig INSTANCE = new AppConfig();

    /**
     * Shortest time in ms between two global ad popups (one hour by default).
     */
    private long adInterval = 3600000L;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public long getAdInterval() {
        return adInterval;
    }

    public void setAdInterval(long adInterval) {
        this.adInterval = adInterval;
    }
}

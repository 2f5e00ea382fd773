package lib.forum.app.manager.data;

/**
 * Cached data shown on many screens. refresh marks it stale, so the next reader loads it again.
 */
public class DataManager {
    private static long refreshedAt;

    public static void refresh() {
        refreshedAt = System.currentTimeMillis();
    }

    public static long getRefreshedAt() {
        return refreshedAt;
    }
}

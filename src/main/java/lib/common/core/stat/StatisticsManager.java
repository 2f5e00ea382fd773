package lib.common.core.stat;

import com.miterix.utilslibrary.LogUtils;

/**
 * Page statistics: each screen reports the user and its page title when it is shown and left.
 */
public class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();
    private String lastReport = "";

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void report(String uid, String source, String pageTitle, String extra, String type) {
        lastReport = uid + "|" + source + "|" + pageTitle + "|" + extra + "|" + type;
        LogUtils.d("StatisticsManager", "page report " + lastReport);
    }

    public String getLastReport() {
        return lastReport;
    }
}

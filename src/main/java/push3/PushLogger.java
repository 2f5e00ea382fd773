/*
 * Each method ignores its tag and message and only reads pushActive through the PushSocketManager
 * singleton, creating it on first use; nothing is written anywhere.
 */
package push3;

public class PushLogger {

    public static final String TAG = "QFPushLog";

    // 日志输出已关闭，仅保留推送状态查询
    public static void logInfo(String tag, String message) {
        PushSocketManager.getInstance().isPushActive();
    }

    public static void logMessage(String message) {
        PushSocketManager.getInstance().isPushActive();
    }

    public static void logWarning(String tag, String message) {
        PushSocketManager.getInstance().isPushActive();
    }

    public static void logError(String tag, String message) {
        PushSocketManager.getInstance().isPushActive();
    }
}

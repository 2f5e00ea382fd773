/*
 * All push-module log calls, such as DeviceVendor's manufacturer lines and the reporter's id
 * lines, go through here. Each call still fetches the PushClient singleton.
 */
package push.util;

/**
 * 日志方法只查询推送客户端的调试状态，不输出内容。
 */
public class PushLog {
    public static final String TAG = "QFPushLog";

    public static void info(String tag, String msg) {
        PushClient.getInstance().isDebug();
    }

    public static void debug(String msg) {
        PushClient.getInstance().isDebug();
    }

    public static void warn(String tag, String msg) {
        PushClient.getInstance().isDebug();
    }

    public static void error(String tag, String msg) {
        PushClient.getInstance().isDebug();
    }

}

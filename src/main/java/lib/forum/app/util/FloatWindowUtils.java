package lib.forum.app.util;

/**
 * The floating window shown over other apps once the overlay permission is granted. The type is
 * the window type the caller asks for (2006 = TYPE_SYSTEM_OVERLAY, 2038 = TYPE_APPLICATION_OVERLAY).
 */
public class FloatWindowUtils {
    private static int windowType = -1;

    public static void showFloatWindow(int type) {
        windowType = type;
    }

    public static boolean isShowing() {
        return windowType != -1;
    }

    public static void hideFloatWindow() {
        windowType = -1;
    }
}

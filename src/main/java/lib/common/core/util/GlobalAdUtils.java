package lib.common.core.util;

/**
 * The one showing flag of the global ad popup, shared by all screens: it is set when a screen
 * starts loading the ad and cleared when that request ends, so only one popup is requested at a time.
 */
public class GlobalAdUtils {
    private static boolean showing;

    public static boolean isShowing() {
        return showing;
    }

    public static void setShowing(boolean value) {
        showing = value;
    }
}

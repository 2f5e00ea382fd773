package lib.forum.app.util;

import android.content.Context;

/**
 * Applies the chosen skin to the screens. resumeCount counts the applications since the last
 * screen resume (BaseActivity resets it on every resume).
 */
public class SkinUtils {
    public static int resumeCount = 0;
    private static String appliedSkin = "";

    public static void applySkin(Context context, String skin) {
        resumeCount++;
        appliedSkin = skin == null ? "" : skin;
    }

    public static String getAppliedSkin() {
        return appliedSkin;
    }
}

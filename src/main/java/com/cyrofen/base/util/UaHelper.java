package com.cyrofen.base.util;

import android.content.res.Resources;

/**
 * Facts about the user's system settings.
 */
public class UaHelper {

    /**
     * The font scale the user set in the system (1.0 normal).
     */
    public static float getScale() {
        return Resources.getSystem().getConfiguration().fontScale;
    }
}

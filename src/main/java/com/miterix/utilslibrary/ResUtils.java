package com.miterix.utilslibrary;

import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the app's resources through the application context; strings read once are kept.
 */
public class ResUtils {
    private static final Map<Integer, String> strings = new HashMap<>();

    private static Resources resources() {
        return ActivityStackUtils.getContext().getResources();
    }

    public static synchronized String getString(int id) {
        String value = strings.get(id);
        if (value == null) {
            value = resources().getString(id);
            strings.put(id, value);
        }
        return value;
    }

    /**
     * Reads the string ahead of its use.
     */
    public static void preload(int id) {
        getString(id);
    }

    /**
     * A bool resource, or a string resource holding "true" or "false".
     */
    public static boolean getBoolean(int id) {
        if ("bool".equals(resources().getResourceTypeName(id))) {
            return resources().getBoolean(id);
        }
        return Boolean.parseBoolean(getString(id).trim());
    }

    public static float getDimension(int id) {
        return resources().getDimension(id);
    }
}

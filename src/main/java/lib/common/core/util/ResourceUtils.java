package lib.common.core.util;

import android.content.res.Resources;

/**
 * Holds the Resources of the screen being created, so helpers without a context read the
 * resources of the current (font-size or density adapted) configuration.
 */
public class ResourceUtils {
    private static Resources resources;

    public static void setResources(Resources res) {
        resources = res;
    }

    public static Resources getResources() {
        return resources;
    }
}

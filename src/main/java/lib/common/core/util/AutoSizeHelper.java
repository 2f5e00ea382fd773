package lib.common.core.util;

import android.app.Activity;

import me.jessyan.autosize.AutoSize;

/**
 * Screen adaptation of a single screen: adapt converts the density of the given screen again.
 * reset has nothing to undo with the served AutoSize (it keeps no stopped state).
 */
public class AutoSizeHelper {
    public static void reset() {
    }

    public static void adapt(Activity activity) {
        AutoSize.autoConvertDensityOfGlobal(activity);
    }
}

/*
 * Creates a Magnifier with default settings for the given view.
 */
package magnifier;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory {

    public static Magnifier createMagnifier(final View view) {
        return new Magnifier(view);
    }


}

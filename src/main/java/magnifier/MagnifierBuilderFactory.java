/*
 * Creates a Magnifier.Builder for the view, so options can be set before build().
 */
package magnifier;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierBuilderFactory {

    public static Magnifier.Builder createBuilder(final View view) {
        return new Magnifier.Builder(view);
    }

}

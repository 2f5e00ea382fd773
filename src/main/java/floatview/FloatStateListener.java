/*
 * Callback contract for a floating magnet view being shown or hidden.
 */
package floatview;

import com.zallalix.forum.wedgit.floatview.FloatingMagnetView;

public interface FloatStateListener {
    void onFloatShown(FloatingMagnetView floatView);

    void onFloatHidden(FloatingMagnetView floatView);
}

/*
 * Callback pair for a floating view; PublishFloatView calls onAttach when it is tapped.
 */
package app.floatview;

import com.zallalix.forum.wedgit.floatview.FloatingMagnetView;

public interface FloatViewListener {
    void onAttach(FloatingMagnetView view);
    void onDetach(FloatingMagnetView view);
}

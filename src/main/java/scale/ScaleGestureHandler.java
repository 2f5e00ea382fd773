package scale;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Turns raw touch events into pinch-zoom callbacks. handleTouchEvent feeds each MotionEvent to the
 * detector, and the detector reports back through onScale to the registered ScaleCallback.
 */
public class ScaleGestureHandler implements ScaleGestureDetector.OnScaleGestureListener {

    public Context context;
    public ScaleGestureDetector detector;
    public ScaleCallback listener;

    public ScaleGestureHandler(Context context) {
        this.context = context;
        initDetector();
    }

    public void handleTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
    }

    public final void initDetector() {
        detector = new ScaleGestureDetector(context, this);
    }

    public void setListener(ScaleCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Returning true tells the detector this step was used, so the next factor is measured
        // from here. With no listener it returns false and the change keeps adding up, so two
        // steps of 1.1 would later arrive as about 1.21.
        if (listener != null) {
            listener.onScaleChanged(detector.getScaleFactor());
            return true;
        }
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    public interface ScaleCallback {
        void onScaleChanged(float scaleFactor);
    }
}

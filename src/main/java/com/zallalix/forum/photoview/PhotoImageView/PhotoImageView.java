/*
 * Shows one picture that fits the view at 1× and can be zoomed between 1× and 4× by pinching or
 * double-tapping, and dragged while zoomed. The scale field holds the total zoom. The gesture
 * handlers put only the latest change into the matrix field, and applyMatrix folds that change
 * into the view's image matrix and then clears it; at 1× it switches back to FIT_CENTER. loadImage
 * uses Glide to fetch the source to a file, shows that file, and passes it with the source to the
 * file-ready listener. Taps inside or outside the drawn picture, and long presses, go to their own
 * listeners.
 */
package com.zallalix.forum.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import listener.OnFileReadyListener;
import listener.OnTapListener;
import photoview.OnOutsidePhotoTapListener;

/**
 * Full-screen picture that can be pinched (1× to 4×), double-tapped to zoom in and out, and moved
 * while zoomed. The picture is fetched to a file first, so the file-ready listener can save or share
 * it; a tap and a long press are reported.
 */
public class PhotoImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    /**
     * Holds only the change not yet applied; applyMatrix empties it after each use.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Total zoom relative to the fitted picture; zoomBy keeps it between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    private OnTapListener onTapListener;
    private OnImageLongClickListener onImageLongClickListener;
    private OnFileReadyListener onFileReadyListener;
    private OnOutsidePhotoTapListener outsidePhotoTapListener;

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is the change since its last event, so zoomBy multiplies
                // it onto the current scale.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Drawable drawable = getDrawable();
                // Maps the drawable's bounds through the image matrix to get the rectangle the
                // picture covers on screen. With no drawable the rectangle is empty, so every tap
                // counts as outside.
                RectF shown = new RectF(drawable == null ? new Rect() : drawable.getBounds());
                getImageMatrix().mapRect(shown);
                // If no outside listener is set, every tap, inside or not, goes to the tap
                // listener.
                if (outsidePhotoTapListener != null && !shown.contains(e.getX(), e.getY())) {
                    outsidePhotoTapListener.onOutsidePhotoTap(PhotoImageView.this);
                } else if (onTapListener != null) {
                    onTapListener.onTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed, 1/scale brings the picture back to 1× (scale 2.5 gives 0.4); at 1×
                // it doubles, centered on the tap point.
                zoomBy(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onImageLongClickListener != null) {
                    onImageLongClickListener.onImageLongClick();
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags move the picture only while it is zoomed. The distances run from the
                // previous event, so they are negated to make the content follow the finger.
                if (scale > 1f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the result and recomputes the factor that is actually applied; for example, scale
        // 3 with factor 2 gives a target of 4 and a factor of 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        // Back at 1× the pending matrix is dropped and applyMatrix restores FIT_CENTER, so any pan
        // offset is lost too.
        if (scale == 1f) {
            matrix.reset();
        } else {
            matrix.postScale(factor, factor, focusX, focusY);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        if (scale == 1f) {
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        // The copy is taken before the scale type switches. On the first zoom it still holds the
        // FIT_CENTER transform, so zooming starts from the fitted picture.
        Matrix base = new Matrix(getImageMatrix());
        setScaleType(ScaleType.MATRIX);
        base.postConcat(matrix);
        setImageMatrix(base);
        // Cleared so the next gesture adds only its own change.
        matrix.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. Returning true keeps the rest of the gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, asks the parent not to intercept, so drags pan the picture instead of
        // scrolling the parent.
        if (scale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /**
     * Loads a picture from a URL or a file path.
     */
    public void loadImage(String source) {
        // Zoom is reset before the new picture arrives.
        scale = 1f;
        matrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
        Glide.with(getContext()).asFile().load(source).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                // Shows the file that was just fetched, so the view and the file-ready listener
                // get the same picture.
                Glide.with(getContext()).load(file).into(PhotoImageView.this);
                if (onFileReadyListener != null) {
                    onFileReadyListener.onFileReady(file, source);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void setImagePath(String path) {
        loadImage(path);
    }

    /**
     * Loads a picture file; with skipCache the file is read again even if it was shown before.
     */
    public void loadLocalImage(String path, boolean skipCache) {
        // With skipCache set, both Glide's memory and disk caches are bypassed. Unlike loadImage,
        // this does not reset the zoom.
        Glide.with(getContext()).load(new File(path)).skipMemoryCache(skipCache)
                .diskCacheStrategy(skipCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC).into(this);
    }

    public void setOnTapListener(OnTapListener listener) {
        this.onTapListener = listener;
    }

    public void setOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        this.outsidePhotoTapListener = listener;
    }

    public void setOnImageLongClickListener(OnImageLongClickListener listener) {
        this.onImageLongClickListener = listener;
    }

    public void setOnFileReadyListener(OnFileReadyListener listener) {
        this.onFileReadyListener = listener;
    }

    public interface OnImageLongClickListener {
        void onImageLongClick();
    }
}

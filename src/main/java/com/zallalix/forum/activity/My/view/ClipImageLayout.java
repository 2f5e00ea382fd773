/*
 * Lets the user place a picture under a fixed square frame. One matrix holds the picture's
 * position and zoom: fitToFrame resets it whenever the picture or the view size changes, touch
 * gestures change it, and getClippedBitmap redraws through it. The frame is set in onSizeChanged,
 * so nothing is fitted or clipped until the view has a size.
 */
package com.zallalix.forum.activity.My.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The crop area of the picture crop screen: the picture under a square frame, moved with one
 * finger and zoomed with two. It first fills the frame; getClippedBitmap() gives what lies inside
 * the frame.
 */
public class ClipImageLayout extends FrameLayout {

    private final ImageView imageView;
    /**
     * Maps picture pixels to view pixels. The ImageView draws with it and clipping reuses it, so
     * what is cut matches what is seen.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final Rect frame = new Rect();
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final int framePadding;
    private Bitmap bitmap;
    private float lastX;
    private float lastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
        // The frame is inset 20 dp from each edge of the view's shorter side.
        framePadding = (int) (20 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        fitToFrame();
    }

    /**
     * The part of the picture inside the frame, at the frame's size on screen; null without a
     * picture or before the layout has a size.
     */
    public Bitmap getClippedBitmap() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        Bitmap clipped = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clipped);
        // Shifting by the frame's corner and then applying the matrix puts the frame's top-left at
        // (0, 0) of the result, so only the framed area lands in it. The result's size is the
        // frame's size in view pixels, not the picture's own resolution.
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return clipped;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // On a 720x1200 view at density 3 the inset is 60, so side is 600 and the frame is (60,
        // 300, 660, 900). max(0, …) keeps side from going negative on a tiny view; the frame is
        // then empty and nothing is fitted.
        int side = Math.max(0, Math.min(w, h) - 2 * framePadding);
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        fitToFrame();
    }

    private void fitToFrame() {
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        // Taking the larger ratio makes the picture cover the frame in both directions. For
        // example, a 1200x800 picture in that 600 frame gets max(0.5, 0.75) = 0.75, giving
        // 900x600.
        float scale = Math.max((float) frame.width() / bitmap.getWidth(), (float) frame.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centres the scaled picture on the frame: (360 - 450, 600 - 300) = (-90, 300), so it
        // spans -90..810 across and 300..900 down.
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector gets every event first, so pinch zoom works alongside the drag below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag moves the picture only with one finger and no pinch in progress. After a
                // finger is lifted, lastX is NaN, so the next move only records the position
                // instead of jumping by the gap between the two fingers.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress() && !Float.isNaN(lastX)) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on the picture starts a new move
                lastX = Float.NaN;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The shade and border are drawn after the children, so they sit over the picture. The
        // four shade rectangles surround the frame without covering it.
        super.dispatchDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, borderPaint);
    }
}

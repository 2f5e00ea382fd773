/*
 * Shows a picture fitted and centred in the view and records touches as strokes kept in picture
 * pixels. The same stroke list can then be drawn on screen through toView, or onto a full-size
 * copy in saveBitmap. Touch points go through toImage, which updateMatrix keeps as the inverse of
 * toView whenever the picture or the view size changes. Mosaic strokes paint with a shader over a
 * cached, coarsened copy of the whole picture, so the coarsened look appears only under the
 * stroke. Clipping and rotating first merge the strokes into a new picture; setImage then drops
 * strokes, caches and the clip rectangle together.
 */
package com.zallalix.forum.activity.photo.editpic.wedgit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zallalix.forum.activity.photo.editpic.core.DoodleMask;
import com.zallalix.forum.activity.photo.editpic.core.IMGMode;
import com.zallalix.forum.activity.photo.editpic.core.MskStyleMode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The picture editor's canvas. The picture is fitted into the view; touches draw in the current
 * mode: DOODLE strokes in the pen colour, MOSAIC strokes that show the picture in blocks or
 * blurred, CLIP drags out the rectangle that doClip keeps. Rotating and clipping bake the strokes
 * into the picture; restoreOriginal goes back to the picture first given.
 */
public class IMGView extends View {
    /**
     * Stroke widths are in dp and are turned into picture pixels when a stroke starts, so a stroke
     * looks equally wide on screen whatever the picture's scale.
     */
    private static final float DOODLE_WIDTH_DP = 4f;
    private static final float MOSAIC_WIDTH_DP = 24f;
    /** Picture pixels per mosaic block, and the downscale of the blur. */
    private static final int MOSAIC_BLOCK = 16;
    /**
     * Each pixel of the blur's small copy stands for an 8 by 8 square of the picture before it is
     * smoothed back up.
     */
    private static final int BLUR_SCALE = 8;

    /**
     * In NONE, touches fall through to View's own handling.
     */
    private IMGMode mode = IMGMode.NONE;
    /**
     * Left as it is through clips and rotations, so restoreOriginal can go back to it.
     */
    private Bitmap original;
    /**
     * The base picture the strokes are drawn over; it is replaced only through setImage.
     */
    private Bitmap image;
    /**
     * Strokes in the order drawn, which is also the painting order, so later strokes cover earlier
     * ones; both modes share the list, and undo picks by mode.
     */
    private final List<DoodleMask> masks = new ArrayList<>();
    /**
     * The stroke being drawn between ACTION_DOWN and ACTION_UP, and null otherwise, so moves after
     * a stroke ends add nothing.
     */
    private DoodleMask current;
    private int penColor = Color.WHITE;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private DoodleMask.DoodleMaskListener listener;
    /**
     * One coarsened copy of the current picture per style, built on first use and cleared whenever
     * the picture changes.
     */
    private final Map<MskStyleMode, Bitmap> mosaics = new EnumMap<>(MskStyleMode.class);
    /**
     * toView maps picture pixels to view pixels; toImage is its inverse and is used for touches.
     */
    private final Matrix toView = new Matrix();
    private final Matrix toImage = new Matrix();
    /**
     * Held in picture pixels and already clamped to the picture, so doClip can crop with it
     * directly.
     */
    private final RectF clipRect = new RectF();
    /**
     * The corner where the drag began; each move spans the rectangle between it and the finger, in
     * any direction.
     */
    private float clipStartX;
    private float clipStartY;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipPaint.setStyle(Paint.Style.STROKE);
        clipPaint.setColor(Color.WHITE);
        clipPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public IMGMode getMode() {
        return mode;
    }

    /**
     * Changing mode also drops any dragged clip rectangle.
     */
    public void setMode(IMGMode mode) {
        this.mode = mode;
        clipRect.setEmpty();
        invalidate();
    }

    public void setDoodleMaskListener(DoodleMask.DoodleMaskListener listener) {
        this.listener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        setImage(bitmap);
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    /**
     * Each stroke keeps the style it was started with, so only strokes begun after this call use
     * the new style.
     */
    public void setMosaicStyle(IMGMode mode, MskStyleMode style) {
        mosaicStyle = style;
        setMode(mode);
    }

    /**
     * Removes only the most recent doodle stroke and leaves mosaic strokes in place.
     */
    public void undoDoodle() {
        removeLast(IMGMode.DOODLE);
    }

    public void undoMosaic() {
        removeLast(IMGMode.MOSAIC);
    }

    public void cancelClip() {
        clipRect.setEmpty();
        invalidate();
    }

    /** Keeps the dragged rectangle of the picture (strokes included); no rectangle keeps all. */
    public void doClip() {
        // A tap without a drag leaves a rectangle under one pixel, which keeps the picture as it
        // is.
        if (image == null || clipRect.width() < 1 || clipRect.height() < 1) {
            cancelClip();
            return;
        }
        Rect keep = new Rect();
        clipRect.round(keep);
        // intersect trims the rectangle to the picture's bounds and returns false when the two do
        // not overlap.
        if (!keep.intersect(0, 0, image.getWidth(), image.getHeight())) {
            cancelClip();
            return;
        }
        // Crops the merged copy, so the strokes inside the rectangle become part of the new
        // picture.
        setImage(Bitmap.createBitmap(saveBitmap(), keep.left, keep.top, keep.width(), keep.height()));
    }

    /** Turns the picture (strokes included) a quarter clockwise. */
    public void doRotate() {
        if (image == null) {
            return;
        }
        Bitmap merged = saveBitmap();
        Matrix rotate = new Matrix();
        rotate.postRotate(90);
        // A quarter turn swaps width and height, so 1200 by 800 becomes 800 by 1200; filtering
        // smooths the resampling.
        setImage(Bitmap.createBitmap(merged, 0, 0, merged.getWidth(), merged.getHeight(), rotate, true));
    }

    public void restoreOriginal() {
        // setImage also clears the strokes and the mosaic caches.
        setImage(original);
    }

    /** The picture with its strokes, at the picture's own size; null before a picture is set. */
    public Bitmap saveBitmap() {
        if (image == null) {
            return null;
        }
        // A mutable ARGB_8888 copy, so strokes can be drawn onto it while image stays unchanged.
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        drawMasks(new Canvas(out));
        return out;
    }

    private void setImage(Bitmap bitmap) {
        image = bitmap;
        // Strokes and mosaic caches are in the old picture's pixels, so both are dropped with it.
        masks.clear();
        mosaics.clear();
        clipRect.setEmpty();
        updateMatrix();
        // Tells the listener that nothing is left to undo.
        notifyListener();
        invalidate();
    }

    private void removeLast(IMGMode strokeMode) {
        // Walks from the end so that the newest stroke of the mode is removed; with no stroke of
        // that mode the list stays unchanged.
        for (int i = masks.size() - 1; i >= 0; i--) {
            if (masks.get(i).getMode() == strokeMode) {
                masks.remove(i);
                break;
            }
        }
        notifyListener();
        invalidate();
    }

    private boolean hasMask(IMGMode strokeMode) {
        for (DoodleMask mask : masks) {
            if (mask.getMode() == strokeMode) {
                return true;
            }
        }
        return false;
    }

    private void notifyListener() {
        if (listener != null) {
            // Both flags are sent on every call, whichever mode changed.
            listener.onUndoChanged(hasMask(IMGMode.DOODLE));
            listener.onMskBackChanged(hasMask(IMGMode.MOSAIC));
        }
    }

    /** The whole picture as the mosaic shows it: blocks, or downscaled and smoothed back up. */
    private Bitmap mosaicOf(MskStyleMode style) {
        Bitmap mosaic = mosaics.get(style);
        if (mosaic == null) {
            boolean blur = style == MskStyleMode.BLUR;
            int scale = blur ? BLUR_SCALE : MOSAIC_BLOCK;
            // max(1, …) keeps a picture smaller than one block from scaling to zero; for example,
            // 1000 by 800 at 16 becomes 62 by 50.
            Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / scale),
                    Math.max(1, image.getHeight() / scale), blur);
            // Without filtering, scaling back up repeats each small pixel and gives square blocks
            // about 16 pixels wide; with filtering, BLUR blends them into a blur instead.
            mosaic = Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), blur);
            mosaics.put(style, mosaic);
        }
        return mosaic;
    }

    private void drawMasks(Canvas canvas) {
        for (DoodleMask mask : masks) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(mask.getWidth());
            if (mask.getMode() == IMGMode.MOSAIC) {
                // The shader is in picture pixels like the path, so the stroke reveals the mosaic
                // of exactly the part of the picture beneath it.
                paint.setShader(new BitmapShader(mosaicOf(mask.getStyle()), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            } else {
                paint.setColor(mask.getColor());
            }
            canvas.drawPath(mask.getPath(), paint);
        }
    }

    private void updateMatrix() {
        toView.reset();
        // Before layout the view has no size, so toView stays the identity here and onSizeChanged
        // recomputes it later.
        if (image != null && getWidth() > 0 && getHeight() > 0) {
            // CENTER keeps the aspect ratio and centres the picture: a 2000 by 1000 picture in a
            // 1000 by 1000 view is scaled by 0.5 and moved down 250.
            toView.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        toView.invert(toImage);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        canvas.save();
        // After concat, the picture, the strokes and the clip outline are all drawn in picture
        // pixels.
        canvas.concat(toView);
        canvas.drawBitmap(image, 0, 0, bitmapPaint);
        drawMasks(canvas);
        if (mode == IMGMode.CLIP && !clipRect.isEmpty()) {
            canvas.drawRect(clipRect, clipPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null || mode == IMGMode.NONE) {
            // With no picture, or in NONE mode, this view handles no touches itself.
            return super.onTouchEvent(event);
        }
        float[] point = {event.getX(), event.getY()};
        toImage.mapPoints(point);
        // Points are clamped to the picture, so strokes and the clip rectangle never leave it.
        float x = Math.max(0, Math.min(image.getWidth(), point[0]));
        float y = Math.max(0, Math.min(image.getHeight(), point[1]));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == IMGMode.CLIP) {
                    clipStartX = x;
                    clipStartY = y;
                    clipRect.set(x, y, x, y);
                } else {
                    float widthDp = mode == IMGMode.MOSAIC ? MOSAIC_WIDTH_DP : DOODLE_WIDTH_DP;
                    // mapRadius turns the on-screen width into picture pixels: a 4000-pixel-wide
                    // picture in a 1000-pixel-wide view at density 3 makes 4 dp into 12 view
                    // pixels and 48 picture pixels.
                    float width = toImage.mapRadius(widthDp * getResources().getDisplayMetrics().density);
                    current = new DoodleMask(mode, penColor, width, mosaicStyle);
                    current.getPath().moveTo(x, y);
                    // The stroke is added to the list at once so it is drawn while it grows.
                    masks.add(current);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == IMGMode.CLIP) {
                    clipRect.set(Math.min(clipStartX, x), Math.min(clipStartY, y), Math.max(clipStartX, x), Math.max(clipStartY, y));
                } else if (current != null) {
                    current.getPath().lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                // The listener learns of a new stroke only when the stroke ends, not when it
                // starts.
                notifyListener();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}

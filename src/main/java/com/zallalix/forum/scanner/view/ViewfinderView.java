/*
 * Draws the QR scan overlay over the camera preview. It darkens everything outside the camera
 * manager's framing rect and puts a hint line below that rect. Inside the rect it shows either a
 * two-line network error message or green corner brackets with a scan line that moves down 5 px on
 * each draw. onDraw draws nothing until setCameraManager has been called and the manager returns a
 * non-null framing rect. setNetworkError, clearResultBitmap and resultBitmap change what the next
 * draw shows, and addPossibleResult collects points in a locked list.
 */
package com.zallalix.forum.scanner.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import camera.CameraManager;

/**
 * 二维码扫描区域绘制
 */
public final class ViewfinderView extends View {

    /**
     * 刷新间隔
     */
    public static final long SCAN_REDRAW_DELAY_MS = 80L;
    /**
     * 最多保留的可能结果点数量
     */
    public static final int MAX_RESULT_POINTS = 20;
    public static final int VIEW_HINT_SIZE = 160;
    /**
     * Alpha values stepped through once per scan-line draw, rising from 0 to 255 and back down
     * over an 8-step cycle.
     */
    public static final int[] ALPHA_TABLE = { 0, 64, 128, 192, 255, 192, 128, 64 };

    /**
     * While this is null, onDraw returns at once, so it must be set through setCameraManager
     * before anything appears.
     */
    public CameraManager mCameraManager;
    /**
     * 遮罩颜色
     */
    public final int maskColor;
    /**
     * 可识别结果的遮罩颜色
     */
    public final int resultColor;
    /**
     * Reused for the scan line's bounds on every draw, so no Rect is allocated per frame.
     */
    public final Rect scanBounds;
    public final Drawable scanLineDrawable;
    public final GradientDrawable mGradientBackground;
    /**
     * Distance in pixels of the scan line below frame.top. It advances by 5 on each draw and goes
     * back to 0 once it reaches the frame height.
     */
    public int scanLineOffset = 0;
    /**
     * While non-null, the mask is painted with resultColor instead of maskColor; clearResultBitmap
     * recycles it.
     */
    public Bitmap resultBitmap;
    public final Paint maskPaint;
    /**
     * Guarded by synchronizing on the list object itself, so any reader must lock the same object.
     */
    public final List<ResultPoint> mPossibleResultPoints;
    /**
     * Index into ALPHA_TABLE, kept in 0..7 by the modulo in onDraw.
     */
    public int mAlphaIndexs;
    public Paint mTextPaint = null;
    public Paint mErrorTextPaint = null;
    public boolean mNetError = false;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // One paint is shared by the mask, the corner brackets and the scan-line alpha, so its
        // colour is reset before each use.
        this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Resources resources = this.getResources();
        mTextPaint.setColor(resources.getColor(R.color.white_ffffff));
        mTextPaint.setTextSize(DensityUtils.dpToPx(getContext(), 15.0F));

        mErrorTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mErrorTextPaint.setTextAlign(Paint.Align.CENTER);
        mErrorTextPaint.setColor(resources.getColor(R.color.white_ffffff));
        mErrorTextPaint.setTextSize(DensityUtils.dpToPx(getContext(), 18.0F));

        this.maskColor = resources.getColor(R.color.zxing_viewfinder_mask);
        this.resultColor = resources.getColor(R.color.zxing_result_view);
        this.scanBounds = new Rect();
        int start = getResources().getColor(R.color.zxing_lightgreen);
        int center = getResources().getColor(R.color.zxing_green);
        int end = getResources().getColor(R.color.zxing_lightgreen);
        this.scanLineDrawable = getResources().getDrawable(R.mipmap.zx_code_line);
        int[] colors = new int[] { start, start, center, end, end};//从左往右渐近渐远效果
        this.mGradientBackground = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        this.mAlphaIndexs = 0;
        this.mPossibleResultPoints = new ArrayList<>(5);
    }

    /**
     * Once the list grows past 20 (the same value as MAX_RESULT_POINTS), the oldest size - 10
     * entries are removed. For example, the 21st add clears 11 entries and leaves the newest 10.
     */
    public void addPossibleResult(ResultPoint point) {
        List<ResultPoint> points = this.mPossibleResultPoints;
        synchronized(points) {
            points.add(point);
            int size = points.size();
            if (size > 20) {
                points.subList(0, size - 10).clear();
            }

        }
    }

    /**
     * 是否有网络错误
     * @param error
     */
    public void setNetworkError(boolean error) {
        // The invalidate makes the view switch between the error text and the scan animation on
        // the next frame.
        mNetError = error;
        invalidate();
    }

    /**
     * 清除结果图片
     */
    public void clearResultBitmap() {
        // The field is cleared before recycling, so it never refers to a recycled bitmap.
        Bitmap bitmap = this.resultBitmap;
        this.resultBitmap = null;
        if (bitmap != null) {
            bitmap.recycle();
        }

        // Redrawing lets the mask go back to maskColor now that resultBitmap is null.
        this.invalidate();
    }

    /**
     * 释放图片
     */
    public void releaseDrawables() {
        // Clearing the callbacks detaches both drawables from any view that still holds them.
        if (this.mGradientBackground != null) {
            this.mGradientBackground.setCallback((Drawable.Callback)null);
        }
        if (this.scanLineDrawable != null) {
            this.scanLineDrawable.setCallback((Drawable.Callback)null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mCameraManager == null) {
            return; // not ready yet, early draw before done configuring
        }
        Rect frame = mCameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        maskPaint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four rectangles cover the top band, the left and right strips beside the frame and the
        // bottom band, so every area outside the frame is painted exactly once.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        // The text paint is centre-aligned, so x is the frame's horizontal centre and the baseline
        // sits 23 dp below the frame.
        canvas.drawText("请将二维码置于扫描区域内", (frame.left + frame.right) / 2, frame.bottom + DensityUtils.dpToPx(getContext(), 23.0F), mTextPaint);

        if (mNetError) {
            // The two error lines sit 20 dp above and 20 dp below the frame's vertical centre.
            canvas.drawText("当前网络不可用", (frame.left + frame.right) / 2, (frame.top + frame.bottom) / 2 - DensityUtils.dpToPx(getContext(), 20.0F), mErrorTextPaint);
            canvas.drawText("请检查网络设置", (frame.left + frame.right) / 2, (frame.top + frame.bottom) / 2 + DensityUtils.dpToPx(getContext(), 20.0F), mErrorTextPaint);
        } else {
            maskPaint.setColor(getResources().getColor(R.color.zxing_green));
            // Each corner is an L made of a 15x5 and a 5x15 rectangle, sized in raw pixels rather
            // than dp.
            canvas.drawRect(frame.left, frame.top, frame.left + 15, frame.top + 5, maskPaint);
            canvas.drawRect(frame.left, frame.top, frame.left + 5, frame.top + 15, maskPaint);
            canvas.drawRect(frame.right - 15, frame.top, frame.right, frame.top + 5, maskPaint);
            canvas.drawRect(frame.right - 5, frame.top, frame.right, frame.top + 15, maskPaint);
            canvas.drawRect(frame.left, frame.bottom - 5, frame.left + 15, frame.bottom, maskPaint);
            canvas.drawRect(frame.left, frame.bottom - 15, frame.left + 5, frame.bottom, maskPaint);
            canvas.drawRect(frame.right - 15, frame.bottom - 5, frame.right, frame.bottom, maskPaint);
            canvas.drawRect(frame.right - 5, frame.bottom - 15, frame.right, frame.bottom, maskPaint);

            // Draw the scan line moving down through the frame to show decoding is active
            this.maskPaint.setColor(getResources().getColor(R.color.zxing_green));
            this.maskPaint.setAlpha(ALPHA_TABLE[mAlphaIndexs]);
            this.mAlphaIndexs = (this.mAlphaIndexs + 1) % ALPHA_TABLE.length;
            this.scanLineOffset += 5;

            // For a frame 300 px tall, the line is drawn at offsets 5 through 295. At 300 nothing
            // is drawn and the offset resets to 0.
            if (this.scanLineOffset < frame.bottom - frame.top) {
                // The bounds reach 6 px past the frame on the left and right and form a 12 px band
                // centred on the line.
                this.scanBounds.set(frame.left - 6, frame.top + scanLineOffset - 6, frame.right + 6, frame.top + scanLineOffset + 6);
                this.scanLineDrawable.setBounds(this.scanBounds);
                this.scanLineDrawable.draw(canvas);

                // This asks for an immediate full redraw so the line keeps advancing each frame.
                // The delayed call below also schedules a redraw of just the frame area every 80
                // ms, which covers the reset frame too.
                invalidate();
            } else {
                this.scanLineOffset = 0;
            }

            postInvalidateDelayed(SCAN_REDRAW_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.mCameraManager = cameraManager;
    }
}

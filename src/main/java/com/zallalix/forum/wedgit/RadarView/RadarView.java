package com.zallalix.forum.wedgit.RadarView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.List;

/**
 * Radar looking for people nearby: rings with a turning sweep while it scans, and one dot a person
 * found once the scan stops.
 */
public class RadarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator sweep = ValueAnimator.ofFloat(0, 360);
    private float angle;
    private int found;
    private RadarLoadingCallbacks.OnLoadingStateChangedListener listener;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sweep.setDuration(2000);
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.setInterpolator(new LinearInterpolator());
        sweep.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    public void setOnLoadingStateChangedListener(RadarLoadingCallbacks.OnLoadingStateChangedListener listener) {
        this.listener = listener;
    }

    public void startScan() {
        if (!sweep.isRunning()) {
            sweep.start();
            if (listener != null) {
                listener.onLoadingStart();
            }
        }
    }

    public void stopScan() {
        if (sweep.isRunning()) {
            sweep.cancel();
            invalidate();
            if (listener != null) {
                listener.onLoadingStop();
            }
        }
    }

    public void startLoading() {
        startScan();
    }

    public void stopLoading() {
        stopScan();
    }

    /**
     * The people found; one dot is drawn for each.
     */
    public void setUserData(List<?> users) {
        found = users == null ? 0 : users.size();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        sweep.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        paint.setColor(0x553CA0FF);
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        if (sweep.isRunning()) {
            paint.setColor(0x443CA0FF);
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, angle - 45, 45, true, paint);
        }
        paint.setColor(0xFFFF7154);
        float dot = 4 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < found; i++) {
            double a = Math.toRadians(i * 137.5);
            float r = radius * (0.3f + 0.6f * ((i * 7) % 10) / 10f);
            canvas.drawCircle(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), dot, paint);
        }
    }
}

/*
 * Draws a radar: three rings, a 45-degree wedge that turns while the sweep animator runs, and one
 * dot for each person set. startScan and stopScan start and cancel an endlessly repeating
 * two-second animator and notify the listener only when the running state really changes. Each
 * animation frame stores the angle and invalidates the view. setUserData replaces the child name
 * views, one for each person, and sets the dot count. onLayout and onDraw both place things with
 * dot(i), so each name hangs centred under its dot.
 */
package com.zallalix.forum.wedgit.RadarView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.cyrofen.base.entity.chat.InfoFlowNearByPeople;
import com.zallalix.forum.databinding.RadarUserBinding;
import com.zallalix.forum.radar.RandomLinearlayout;

import java.util.List;

/**
 * Radar looking for people nearby: rings with a turning sweep while it scans, and one dot a person
 * found once the scan stops, with the person's name (radar_user) on it.
 */
public class RadarView extends FrameLayout {

    /**
     * One paint is shared by all shapes; its style and colour are set again before each one.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The animated value is the sweep angle in degrees, from 0 to 360.
     */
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
        // A FrameLayout, like any ViewGroup, skips onDraw by default; without this line no rings,
        // wedge or dots would appear.
        setWillNotDraw(false);
        // One full turn takes 2000 ms and repeats until it is cancelled, and the linear
        // interpolator keeps the turning speed even.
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
        // The guard stops a second call from restarting the turn and from sending onLoadingStart
        // again.
        if (!sweep.isRunning()) {
            sweep.start();
            if (listener != null) {
                listener.onLoadingStart();
            }
        }
    }

    public void stopScan() {
        if (sweep.isRunning()) {
            // Cancelling keeps the last angle; the redraw leaves out the wedge because onDraw
            // draws it only while the animator runs.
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
     * The people found; one dot is drawn for each, with the person's name. A tapped name is told to
     * the screen (its RippleClickListener) with the person's index in the list.
     */
    public void setUserData(List<InfoFlowNearByPeople> users) {
        // A null list counts as no people: all names are removed and no dots are drawn.
        found = users == null ? 0 : users.size();
        removeAllViews();
        for (int i = 0; i < found; i++) {
            RadarUserBinding user = RadarUserBinding.inflate(LayoutInflater.from(getContext()), this, false);
            user.userName.setText(users.get(i).getUser_name());
            // A fixed copy of i is captured, so each tap reports that name's own index in the
            // list.
            int position = i;
            user.getRoot().setOnClickListener(v -> {
                // The tap is reported only when the view's Context implements RippleClickListener;
                // otherwise it does nothing.
                if (getContext() instanceof RandomLinearlayout.RippleClickListener) {
                    ((RandomLinearlayout.RippleClickListener) getContext()).onRippleViewClicked(v, position);
                }
            });
            addView(user.getRoot(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // as large as it is let be, as a plain view; the names take what they need
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Children are measured without limits so each name gets its full width. The radar's own
        // size follows the spec given by its parent: the spec size, or the minimum size when the
        // spec is UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float[] dot = dot(i);
            // The name is centred horizontally on the dot, and its top edge is at the dot's
            // centre, so it hangs below the dot.
            int x = (int) dot[0] - child.getMeasuredWidth() / 2;
            int y = (int) dot[1];
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    /** Where the i-th person's dot is. */
    private float[] dot(int i) {
        // The dot for index i sits at an angle of i times 137.5 degrees and at a distance of 0.3
        // to 0.9 of the half-size. For i = 1 the angle is 137.5 degrees, (1*7)%10 = 7, and r =
        // radius*(0.3+0.6*0.7) = 0.72*radius. For i = 0 the dot is 0.3*radius to the right of the
        // centre. Since the width and height are read here, positions are meaningful only after
        // layout.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        double a = Math.toRadians(i * 137.5);
        float r = radius * (0.3f + 0.6f * ((i * 7) % 10) / 10f);
        return new float[]{getWidth() / 2f + (float) (r * Math.cos(a)), getHeight() / 2f + (float) (r * Math.sin(a))};
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frames from invalidating a detached view; unlike stopScan, this does not call
        // onLoadingStop.
        sweep.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The rings are at one third, two thirds and all of half the shorter side; for a 300x240
        // view the radius is 120, so the rings are 40, 80 and 120.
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
            // A filled pie slice spanning 45 degrees that ends at the current angle, so the wedge
            // trails the sweep line.
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, angle - 45, 45, true, paint);
        }
        paint.setColor(0xFFFF7154);
        // The dot radius is 4 dp, converted with the screen density.
        float dot = 4 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < found; i++) {
            float[] at = dot(i);
            canvas.drawCircle(at[0], at[1], dot, paint);
        }
    }
}

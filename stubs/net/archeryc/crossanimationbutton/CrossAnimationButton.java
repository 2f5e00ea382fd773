/*
 * A click flips the open flag, rotates the view to 45 or 0 degrees over 200 ms and calls onOpen or
 * onClose; the plus it draws spans 60 percent of the shorter side.
 */
package net.archeryc.crossanimationbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for archeryc's cross animation button (not served): a plus sign that a click turns
 * into a cross (open) and back (closed), telling the listener of each change.
 */
public class CrossAnimationButton extends View {

    public interface CrossButtonStateChangeListener {
        void onOpen();

        void onClose();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CrossButtonStateChangeListener listener;
    private boolean open;

    public CrossAnimationButton(Context context) {
        this(context, null);
    }

    public CrossAnimationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrossAnimationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setClickable(true);
        super.setOnClickListener(v -> toggle());
    }

    public void setCrossButtonStateChangeListener(CrossButtonStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    private void toggle() {
        open = !open;
        animate().rotation(open ? 45f : 0f).setDuration(200).start();
        if (listener != null) {
            if (open) {
                listener.onOpen();
            } else {
                listener.onClose();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = Math.min(getWidth(), getHeight()) * 0.3f;
        paint.setStrokeWidth(Math.max(2f, half / 5f));
        canvas.drawLine(cx - half, cy, cx + half, cy, paint);
        canvas.drawLine(cx, cy - half, cx, cy + half, paint);
    }
}

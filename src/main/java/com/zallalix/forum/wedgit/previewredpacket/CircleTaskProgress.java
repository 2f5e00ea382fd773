/*
 * Draws a pale filled disc, a red-orange arc from the top over the stored angle, and 领 in the
 * centre once the task is finished. updateProgress takes finished from the task's is_finish and
 * clamps the angle. showFinish forces a full ring. startRotate spins the view once about its Y
 * axis unless the task is finished. canShow reports whether the task is open.
 */
package com.zallalix.forum.wedgit.previewredpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.cyrofen.base.entity.forum.PreviewSetting;
import com.cyrofen.base.entity.forum.TaskReplyInfo;

/**
 * Red-packet reading task: a ring filled to the task's angle (0 to 360), full and marked 领 when the task is finished; the coin in it turns while time is counted.
 */
public class CircleTaskProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private TaskReplyInfo taskInfo;
    private float angle;
    private boolean finished;

    public CircleTaskProgress(Context context) {
        this(context, null);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shown only for an open task.
     */
    public boolean canShow() {
        return taskInfo != null && taskInfo.is_open == 1;
    }

    public void updateProgress(TaskReplyInfo taskInfo, PreviewSetting setting, float angle) {
        this.taskInfo = taskInfo;
        // finished comes only from is_finish == 1, so a null task or any other value leaves it
        // false and hides 领.
        this.finished = taskInfo != null && taskInfo.is_finish == 1;
        // Clamped to 0..360. For example, 400 draws a full ring and -10 draws no arc.
        this.angle = Math.max(0, Math.min(360, angle));
        invalidate();
    }

    public void showFinish(TaskReplyInfo taskInfo) {
        this.taskInfo = taskInfo;
        this.finished = true;
        this.angle = 360;
        invalidate();
    }

    public void startRotate() {
        if (!finished) {
            // Turns the view a further 360 degrees about the vertical axis over one second. The
            // turn is relative to the current rotationY, so repeated calls keep adding turns.
            animate().rotationYBy(360).setDuration(1000).start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is 3dp, and the square is fitted to the smaller side and inset by half a
        // stroke. The disc radius is half that side, so the arc is centred on the disc's edge.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set(stroke / 2, stroke / 2, stroke / 2 + size, stroke / 2 + size);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFE4C4);
        canvas.drawCircle(oval.centerX(), oval.centerY(), size / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFFF5A3C);
        canvas.drawArc(oval, -90, angle, false, paint);
        if (finished) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(size / 2.5f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("领", oval.centerX(), oval.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}

/*
 * Maps animation progress t to a point on a quadratic Bezier curve. The curve runs from the start
 * value to the end value and bends toward controlPoint, so a ValueAnimator using this evaluator
 * can move a view along that arc.
 */
package com.zallalix.forum.wedgit;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class BezierPointEvaluator implements TypeEvaluator<Point> {

    /**
     * Read on every frame, so changing it while an animation runs bends the frames that remain.
     */
    public Point controlPoint;//控制点

    public BezierPointEvaluator(Point controlPoint) {
        this.controlPoint = controlPoint;
    }

    /**
     * Uses the quadratic Bezier form (1-t)²·start + 2t(1-t)·control + t²·end on each axis; t=0
     * gives start and t=1 gives end. For example, with x values 0, 100, 200 at t=0.5, the result
     * is 0.25·0 + 0.5·100 + 0.25·200 = 100.
     */
    @Override
    public Point evaluate(float t, Point startValue, Point endValue) {
        //二阶贝塞尔曲线
        int x = (int) (Math.pow(1 - t, 2) * startValue.x + 2 * t * (1 - t) * controlPoint.x + Math.pow(t, 2) * endValue.x);
        // The int cast truncates toward zero, so fractional positions lose up to one pixel.
        int y = (int) (Math.pow(1 - t, 2) * startValue.y + 2 * t * (1 - t) * controlPoint.y + Math.pow(t, 2) * endValue.y);
        // A new Point is returned for each frame, so the inputs are never modified.
        return new Point(x, y);
    }


}

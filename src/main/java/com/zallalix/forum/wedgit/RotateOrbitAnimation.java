/*
 * An Animation that moves its view around a circle by translating it, without rotating the view
 * itself. Each frame turns the interpolated time into an angle of up to sweepAngle degrees and
 * places the view at that point on a circle of the given pixel radius.
 */
package com.zallalix.forum.wedgit;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RotateOrbitAnimation extends Animation {

    public int radius = 30;
    public int sweepAngle = 360;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // The angle is converted from degrees to radians. With radius 30 and a sweep of 360, time
        // 0 gives an offset of (30, 0) and time 0.5 gives (-30, 0).
        int centerX = (int) (radius * Math.cos(interpolatedTime * Math.PI * sweepAngle / 180));
        int centerY = (int) (radius * Math.sin(interpolatedTime * Math.PI * sweepAngle / 180));
        // setTranslate replaces the whole matrix. Because screen y points down, increasing angles
        // move the view clockwise.
        t.getMatrix().setTranslate(centerX, centerY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    public RotateOrbitAnimation() {
    }

    /**
     * @param radius     轨道半径 单位px 像素
     * @param sweepAngle 扫过角度 单位° deg
     */
    public RotateOrbitAnimation(int radius, int sweepAngle) {
        this.radius = radius;
        this.sweepAngle = sweepAngle;
    }

}
